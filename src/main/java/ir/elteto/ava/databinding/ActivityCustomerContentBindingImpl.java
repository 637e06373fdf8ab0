/*
 * Concrete binding that fills the customer detail layout from a Customer: the mobile and address
 * text, a registration date, and three lists handed to CustomerUI helpers for their RecyclerViews.
 * It has no includes and no id map, so mapBindings finds all twelve views from their binding tags,
 * and the constructor then clears those tags and invalidates everything. Changes arrive as dirty
 * bits, bit 0 for the customer and bit 1 for a full invalidation, through setCustomer, the
 * observable callback or invalidateAll. executeBindings reads the bits once, derives each
 * visibility and applies them all in one pass.
 */
package ir.elteto.ava.databinding;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import ir.elteto.ava.BR;
import ir.elteto.ava.models.Customer;
import ir.elteto.ava.models.ui.CustomerUI;
import ir.elteto.ava.models.ui.DateUI;

import java.util.List;

public class ActivityCustomerContentBindingImpl extends ActivityCustomerContentBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final NestedScrollView mboundView0;
    @NonNull
    private final TextView mboundView1;
    @NonNull
    private final CardView mboundView10;
    @NonNull
    private final LinearLayout mboundView2;
    @NonNull
    private final TextView mboundView3;
    @NonNull
    private final LinearLayout mboundView4;
    @NonNull
    private final TextView mboundView5;
    @NonNull
    private final CardView mboundView6;
    @NonNull
    private final CardView mboundView8;

    /**
     * Starts fully dirty; the constructor's invalidateAll resets it to the invalidation bit alone.
     */
    private long mDirtyFlags = -1L;

    public ActivityCustomerContentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Twelve slots: 0 is the scroll root, 7, 9 and 11 are the lists, and the rest are rows,
        // cards and text views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }

    private ActivityCustomerContentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0 of the observable table is the customer, registered in setCustomer.
        super(bindingComponent, root, 1
                , (RecyclerView) bindings[7]
                , (RecyclerView) bindings[9]
                , (RecyclerView) bindings[11]
        );
        this.mboundView0 = (NestedScrollView) bindings[0];
        // Clears the tag mapBindings used to find this view.
        this.mboundView0.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView10 = (CardView) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView2 = (LinearLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (LinearLayout) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (CardView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView8 = (CardView) bindings[8];
        this.mboundView8.setTag(null);
        this.rvCourses.setTag(null);
        this.rvCredits.setTag(null);
        this.rvTransactions.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    /**
     * Invalidates any left over bindings.
     */
    @Override
    public void invalidateAll() {
        // There are no included bindings here, so only this binding's own bits and rebind are
        // involved.
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any bit still set means executeBindings has not consumed it yet.
            if (mDirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableWasSet = true;
        // 5 is the id of the "customer" variable
        if (BR.customer == variableId) {
            setCustomer((Customer) variable);
        } else {
            variableWasSet = false;
        }
        return variableWasSet;
    }

    @Override
    public void setCustomer(@Nullable Customer customer) {
        // Observes the new customer in slot 0 so whole-object change notices reach
        // onChangeCustomer.
        updateRegistration(0, customer);
        this.mCustomer = customer;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        // Tells listeners on this binding that its customer variable changed, then schedules
        // executeBindings.
        notifyPropertyChanged(BR.customer);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeCustomer((Customer) object, fieldId);
        }
        return false;
    }

    private boolean onChangeCustomer(Customer object, int fieldId) {
        switch (fieldId) {
            // Only a whole-object change (id 0) marks the customer dirty; other field ids are not
            // tracked.
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Late binding
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Take the bits and clear them under the lock, so a change made during binding
            // schedules a new pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        // Read once so every view binds against the same customer even if it is replaced mid-pass.
        Customer customer = mCustomer;
        List<Customer.CourseDelivery> customerCourseDeliveries = null;
        long customerRegDate = 0;
        String customerAddress = null;
        String customerMobile = null;
        List<Customer.Transaction> customerTransactions = null;
        List<Customer.Credit> customerCredits = null;
        // These defaults stay in place when neither bit is set, and the apply block below is
        // skipped in that case.
        int regDateVisibility = 0;
        int addressVisibility = 0;
        int coursesVisibility = 0;
        int creditsVisibility = 0;
        int transactionsVisibility = 0;

        // With a null customer the strings stay null, the date 0 and the lists null, so the
        // reg-date and address rows end up hidden while the three cards stay visible.
        if ((dirtyFlags & 0x3L) != 0) {
            if (customer != null) {
                customerAddress = customer.getAddress();
                customerRegDate = customer.getRegDate();
                customerMobile = customer.getMobile();
                customerCourseDeliveries = customer.getCourseDeliveries();
                customerCredits = customer.getCredits();
                customerTransactions = customer.getTransactions();
            }
            boolean addressEmpty = TextUtils.isEmpty(customerAddress);
            // Only a positive timestamp counts as a registration date; 0 and negative values hide
            // the row.
            boolean hasRegDate = customerRegDate > 0;

            // a null list is not treated as empty
            boolean courseDeliveriesEmpty;
            if (customerCourseDeliveries != null) {
                courseDeliveriesEmpty = customerCourseDeliveries.isEmpty();
            } else {
                courseDeliveriesEmpty = false;
            }

            boolean creditsEmpty;
            if (customerCredits != null) {
                creditsEmpty = customerCredits.isEmpty();
            } else {
                creditsEmpty = false;
            }

            boolean transactionsEmpty;
            if (customerTransactions != null) {
                transactionsEmpty = customerTransactions.isEmpty();
            } else {
                transactionsEmpty = false;
            }

            if ((dirtyFlags & 0x3L) != 0) {
                if (hasRegDate) {
                    dirtyFlags |= 0x80L;
                } else {
                    dirtyFlags |= 0x40L;
                }
            }
            if ((dirtyFlags & 0x3L) != 0) {
                if (courseDeliveriesEmpty) {
                    dirtyFlags |= 0x8L;
                } else {
                    dirtyFlags |= 0x4L;
                }
            }
            if ((dirtyFlags & 0x3L) != 0) {
                if (creditsEmpty) {
                    dirtyFlags |= 0x200L;
                } else {
                    dirtyFlags |= 0x100L;
                }
            }
            if ((dirtyFlags & 0x3L) != 0) {
                if (transactionsEmpty) {
                    dirtyFlags |= 0x20L;
                } else {
                    dirtyFlags |= 0x10L;
                }
            }
            if ((dirtyFlags & 0x3L) != 0) {
                if (!addressEmpty) {
                    dirtyFlags |= 0x800L;
                } else {
                    dirtyFlags |= 0x400L;
                }
            }

            // Example: regDate 0, address "", an empty transactions list and null credits give row
            // 2 GONE, row 4 GONE, card 10 GONE and card 8 VISIBLE.
            regDateVisibility = hasRegDate ? View.VISIBLE : View.GONE;
            addressVisibility = addressEmpty ? View.GONE : View.VISIBLE;
            coursesVisibility = courseDeliveriesEmpty ? View.GONE : View.VISIBLE;
            creditsVisibility = creditsEmpty ? View.GONE : View.VISIBLE;
            transactionsVisibility = transactionsEmpty ? View.GONE : View.VISIBLE;
        }
        // Card 10 holds transactions, row 2 and text 3 the date, row 4 and text 5 the address,
        // card 6 courses, card 8 credits, and text 1 the mobile; values are applied even when
        // null.
        if ((dirtyFlags & 0x3L) != 0) {
            this.mboundView10.setVisibility(transactionsVisibility);
            this.mboundView2.setVisibility(regDateVisibility);
            // The raw timestamp is passed on, including 0 when the row is hidden.
            DateUI.setSimpleDate(this.mboundView3, customerRegDate);
            this.mboundView4.setVisibility(addressVisibility);
            TextViewBindingAdapter.setText(this.mboundView5, customerAddress);
            this.mboundView6.setVisibility(coursesVisibility);
            this.mboundView8.setVisibility(creditsVisibility);
            // Each list goes straight to its CustomerUI helper, null included.
            CustomerUI.setCustomerCourses(rvCourses, customerCourseDeliveries);
            CustomerUI.setCustomerCredits(rvCredits, customerCredits);
            CustomerUI.setCustomerTransactions(rvTransactions, customerTransactions);
            TextViewBindingAdapter.setText(this.mboundView1, customerMobile);
        }
    }
}
