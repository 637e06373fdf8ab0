/*
 * Shows one Customer.CourseDelivery on a card: the course name, the delivery date through DateUI
 * and the delivery barcode. setCourseDelivery stores the object, sets dirty bit 0x1 and requests a
 * rebind; executeBindings then walks the course and delivery parts, tolerating a null at each
 * step, and writes the three text views. No object is registered for observation, so changes made
 * inside an already set CourseDelivery show only after setCourseDelivery or invalidateAll is
 * called again.
 */
package ir.elteto.ava.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import ir.elteto.ava.BR;

/**
 * Binds one Customer.CourseDelivery to a card showing the course name and the delivery date and
 * barcode.
 */
public class CardCourseDeliveryBindingImpl extends CardCourseDeliveryBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // No ids are needed: every view used here is found through its layout tag.
        sViewsWithIds = null;
    }
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;

    public CardCourseDeliveryBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: 0 is the card and 1 to 3 are the text views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private CardCourseDeliveryBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observed fields, which matches onFieldChange always returning false.
        super(bindingComponent, root, 0
            , (androidx.cardview.widget.CardView) bindings[0]
            );
        // The card is both the root and slot 0.
        this.cvCourseDelivery.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        // The first pass writes null text and a date of 0 until a delivery is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 passes the same 0x3 mask as 0x1, so invalidating rewrites all three
                // views.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts, and the flags start with every bit set, so work is pending from
            // creation.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 3 is the id of the courseDelivery variable
        if (BR.courseDelivery == variableId) {
            // Throws ClassCastException if this id is given a value that is not a
            // Customer.CourseDelivery.
            setCourseDelivery((ir.elteto.ava.models.Customer.CourseDelivery) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setCourseDelivery(@Nullable ir.elteto.ava.models.Customer.CourseDelivery CourseDelivery) {
        // Unlike an observed variable, no updateRegistration call: the reference is only stored.
        this.mCourseDelivery = CourseDelivery;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.courseDelivery);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No registered fields, so no field change can mark this binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing the bits together under the lock lets a concurrent
            // setCourseDelivery queue its own pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ir.elteto.ava.models.Customer.CourseDelivery courseDelivery = mCourseDelivery;
        ir.elteto.ava.models.Customer.CourseDelivery.Course courseDeliveryCourse = null;
        ir.elteto.ava.models.Customer.CourseDelivery.Delivery courseDeliveryDelivery = null;
        java.lang.String courseDeliveryCourseName = null;
        java.lang.String courseDeliveryDeliveryBarcode = null;
        // Defaults used when a link in the chain is null; example: a delivery with a course but no
        // delivery part shows the name, a date of 0 and no barcode.
        long courseDeliveryDeliveryDate = 0;

        if ((dirtyFlags & 0x3L) != 0) {



                if (courseDelivery != null) {
                    // read courseDelivery.course
                    courseDeliveryCourse = courseDelivery.getCourse();
                    // read courseDelivery.delivery
                    courseDeliveryDelivery = courseDelivery.getDelivery();
                }


                // Guarded apart from the delivery part, so a missing course blanks only the name.
                if (courseDeliveryCourse != null) {
                    // read courseDelivery.course.name
                    courseDeliveryCourseName = courseDeliveryCourse.getName();
                }
                if (courseDeliveryDelivery != null) {
                    // read courseDelivery.delivery.date
                    courseDeliveryDeliveryDate = courseDeliveryDelivery.getDate();
                    // read courseDelivery.delivery.barcode
                    courseDeliveryDeliveryBarcode = courseDeliveryDelivery.getBarcode();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, courseDeliveryCourseName);
            // Passes the raw long, 0 when there is no delivery part, to DateUI.setSimpleDate.
            ir.elteto.ava.models.ui.DateUI.setSimpleDate(this.mboundView2, courseDeliveryDeliveryDate);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, courseDeliveryDeliveryBarcode);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): courseDelivery
        flag 1 (0x2L): null
    flag mapping end*/
}
