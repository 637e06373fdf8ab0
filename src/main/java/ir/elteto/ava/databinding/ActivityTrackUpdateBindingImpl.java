/*
 * Ties the edit form to track.customerProduct.customer through three observed slots, each with its
 * own dirty bit: slot 0 is the track (0x1), slot 1 its customer product (0x2) and slot 2 the
 * customer (0x4). setTrack and the onChange callbacks only set bits and request a rebind.
 * executeBindings then walks the chain again, re-registers slots 1 and 2 on whatever it finds, and
 * pushes the three strings into the fields. In the other direction, the three
 * InverseBindingListener fields read a field's text and hand it to the customer that customerOf
 * finds at that moment.
 */
package ir.elteto.ava.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;

import ir.elteto.ava.BR;
import ir.elteto.ava.R;
import ir.elteto.ava.models.Customer;
import ir.elteto.ava.models.CustomerProduct;
import ir.elteto.ava.models.Track;

/**
 * Keeps the customer's name, national code and email (track.customerProduct.customer) and the
 * three text fields in step in both directions. Typing in a field writes into the customer that
 * TrackActions.update sends.
 */
public class ActivityTrackUpdateBindingImpl extends ActivityTrackUpdateBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // No included layouts, so mapBindings gets no include table.
        sIncludes = null;
        // Views with an id but no binding expression must be listed here, or mapBindings leaves
        // their slots empty.
        sViewsWithIds = new SparseIntArray();
        // Slots 4 and 5 follow the root (0) and the three bound fields (1 to 3).
        sViewsWithIds.put(R.id.progressProduct, 4);
        sViewsWithIds.put(R.id.tilProduct, 5);
    }
    // views
    @NonNull
    private final androidx.core.widget.NestedScrollView mboundView0;
    // Inverse Binding Event Handlers
    private InverseBindingListener etEmailandroidTextAttrChanged = new InverseBindingListener() {
        // Runs on each change to etEmail's text once its watcher is attached, and reads mTrack as
        // it is now, not as it was on the last binding pass.
        @Override
        public void onChange() {
            // Inverse of track.customerProduct.customer.email
            String emailJavaLangStringTrimmed = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(etEmail);
            Customer customer = customerOf(mTrack);
            // customer != null
            if (customer != null) {
                customer.setEmail(((java.lang.String) (emailJavaLangStringTrimmed)));
            }
        }
    };
    private InverseBindingListener etNCodeandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of track.customerProduct.customer.nationalCode
            String nationalCodeJavaLangStringTrimmed = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(etNCode);
            // The chain is resolved fresh on each keystroke, so a customer replaced since the last
            // pass still receives the text.
            Customer customer = customerOf(mTrack);
            if (customer != null) {
                customer.setNationalCode(((java.lang.String) (nationalCodeJavaLangStringTrimmed)));
            }
        }
    };
    private InverseBindingListener etNameandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of track.customerProduct.customer.name
            String nameJavaLangStringTrimmed = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(etName);
            Customer customer = customerOf(mTrack);
            if (customer != null) {
                customer.setName(((java.lang.String) (nameJavaLangStringTrimmed)));
            }
        }
    };
    // End Inverse Binding Event Handlers

    /**
     * Walks track.customerProduct.customer; a null anywhere on the way gives null and the edit is
     * dropped.
     */
    @Nullable
    private static Customer customerOf(@Nullable Track track) {
        CustomerProduct customerProduct = null;
        if (track != null) {
            customerProduct = track.getCustomerProduct();
        }
        // For example, a track whose customerProduct is null returns null without getCustomer ever
        // being called.
        return customerProduct != null ? customerProduct.getCustomer() : null;
    }

    // variable values
    private long mDirtyFlags = -1L;

    /**
     * mapBindings fills a six-entry array: the root at 0, etName, etNCode and etEmail at 1, 2 and
     * 3, and the two listed views at 4 and 5.
     */
    public ActivityTrackUpdateBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ActivityTrackUpdateBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Three local fields: 0 track, 1 track.customerProduct, 2 track.customerProduct.customer.
        super(bindingComponent, root, 3
            , (com.google.android.material.textfield.TextInputEditText) bindings[3]
            , (com.google.android.material.textfield.TextInputEditText) bindings[2]
            , (com.google.android.material.textfield.TextInputEditText) bindings[1]
            , (android.view.View) bindings[4]
            , (com.google.android.material.textfield.TextInputLayout) bindings[5]
            );
        // Clears the layout tags that let mapBindings find these views, now that the views are
        // held in fields.
        this.etEmail.setTag(null);
        this.etNCode.setTag(null);
        this.etName.setTag(null);
        this.mboundView0 = (androidx.core.widget.NestedScrollView) bindings[0];
        this.mboundView0.setTag(null);
        // The root gets its own tag so that bind on this view can find this binding again.
        setRootTag(root);
        // The first pass therefore carries only 0x8, which still fills the texts, because 0x8 lies
        // inside the 0xf mask.
        invalidateAll();
    }

    /**
     * Replaces any pending bits rather than adding to them; 0x8 alone is enough, since every step
     * of executeBindings tests a mask that includes it.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is the "all" bit and the only one that attaches the text watchers.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    /**
     * True from a setTrack, a reported change or invalidateAll until the next executeBindings
     * clears the bits.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Any id other than the track's returns false, telling the caller this binding does not
     * declare it; a non-Track value under the track id fails the cast.
     */
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 25 is the binding id of the track variable
        if (BR.track == variableId) {
            setTrack((ir.elteto.ava.models.Track) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * The slot is re-registered before the field is stored, so slot 0 stops listening to the old
     * track and starts on the new one. A null track releases slot 0, and the next pass empties all
     * three fields.
     */
    public void setTrack(@Nullable ir.elteto.ava.models.Track Track) {
        updateRegistration(0, Track);
        this.mTrack = Track;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.track);
        super.requestRebind();
    }

    /**
     * localFieldId is the slot number given to updateRegistration; true tells ViewDataBinding to
     * schedule a pass, false ignores the change.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeTrack((ir.elteto.ava.models.Track) object, fieldId);
            case 1 :
                return onChangeTrackCustomerProduct((ir.elteto.ava.models.CustomerProduct) object, fieldId);
            case 2 :
                return onChangeTrackCustomerProductCustomer((ir.elteto.ava.models.Customer) object, fieldId);
        }
        return false;
    }
    /**
     * A whole-object change sets 0x1 and a change to customerProduct sets 0x2; any other track
     * property returns false, since no field shows it.
     */
    private boolean onChangeTrack(ir.elteto.ava.models.Track Track, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        // customerProduct
        else if (fieldId == BR.customerProduct) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Only _all counts, so a change reported for one property of the product, such as its
     * customer, triggers no pass.
     */
    private boolean onChangeTrackCustomerProduct(ir.elteto.ava.models.CustomerProduct TrackCustomerProduct, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Only _all counts here too, so a change announced for name, nationalCode or email alone
     * leaves the fields as they were.
     */
    private boolean onChangeTrackCustomerProductCustomer(ir.elteto.ava.models.Customer TrackCustomerProductCustomer, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    /**
     * The bits are copied and cleared under the lock, so a change that arrives during the pass
     * sets fresh bits and schedules another pass instead of being lost.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ir.elteto.ava.models.Track Track = mTrack;
        ir.elteto.ava.models.CustomerProduct TrackCustomerProduct = null;
        ir.elteto.ava.models.Customer TrackCustomerProductCustomer = null;
        java.lang.String CustomerName = null;
        java.lang.String CustomerNationalCode = null;
        java.lang.String CustomerEmail = null;

        // Every text depends on the whole chain, so any bit re-reads it.
        if ((dirtyFlags & 0xfL) != 0) {

                // Each link is read only when the one before it is non-null; a null anywhere
                // leaves every later value null.
                if (Track != null) {
                    // read track.customerProduct
                    TrackCustomerProduct = Track.getCustomerProduct();
                }
                // Re-registering every pass moves the listener when the instance was replaced.
                updateRegistration(1, TrackCustomerProduct);

                if (TrackCustomerProduct != null) {
                    // read track.customerProduct.customer
                    TrackCustomerProductCustomer = TrackCustomerProduct.getCustomer();
                }
                // Registering null releases slot 2, so a customer that is no longer linked stops
                // triggering passes.
                updateRegistration(2, TrackCustomerProductCustomer);

                if (TrackCustomerProductCustomer != null) {
                    // read track.customerProduct.customer.name
                    CustomerName = TrackCustomerProductCustomer.getName();
                    // read track.customerProduct.customer.nationalCode
                    CustomerNationalCode = TrackCustomerProductCustomer.getNationalCode();
                    // read track.customerProduct.customer.email
                    CustomerEmail = TrackCustomerProductCustomer.getEmail();
                }
        }
        // batch finished
        if ((dirtyFlags & 0xfL) != 0) {

            // With no customer all three strings are null and the fields are emptied.
            // TextViewBindingAdapter.setText leaves a field alone when its text already matches,
            // so pushing back a value just typed does not refire the watcher.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etName, CustomerName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etNCode, CustomerNationalCode);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etEmail, CustomerEmail);
        }
        // The watchers are attached only on a pass that carries 0x8.
        if ((dirtyFlags & 0x8L) != 0) {

            // setTextWatcher replaces the watcher it installed before instead of adding another
            // one. The three plain callbacks are null because only the inverse listener is needed.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etEmail, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etEmailandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etNCode, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etNCodeandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etName, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etNameandroidTextAttrChanged);
        }
    }
    /* flag mapping
        flag 0 (0x1L): track
        flag 1 (0x2L): track.customerProduct
        flag 2 (0x4L): track.customerProduct.customer
        flag 3 (0x8L): null
    flag mapping end*/
}
