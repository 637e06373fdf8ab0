/*
 * Concrete binding that shows, in one TextView, the number of SMS entries of
 * track.customerProduct.customer. It observes the track, its customer product and that product's
 * customer in slots 0, 2 and 1. Change callbacks only set bits in mDirtyFlags and request a
 * rebind. executeBindings then reads and clears the bits, walks the chain while checking each link
 * for null, moves the observers onto whatever objects are current, and sets the text. All access
 * to the flags is synchronized on this binding.
 */
package ir.elteto.ava.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import ir.elteto.ava.BR;
import ir.elteto.ava.R;
import ir.elteto.ava.models.Customer;
import ir.elteto.ava.models.CustomerProduct;
import ir.elteto.ava.models.Track;

public class TrackActionsBottomSheetBindingImpl extends TrackActionsBottomSheetBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps the six button ids to their indexes in the bindings array; indexes 0 (card root)
        // and 1 (text view) are not listed here.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.btn_sms_via_device, 2);
        sViewsWithIds.put(R.id.btn_sms_via_net, 3);
        sViewsWithIds.put(R.id.btnCallViaDevice, 4);
        sViewsWithIds.put(R.id.btnCallViaVoip, 5);
        sViewsWithIds.put(R.id.btnAllSentSms, 6);
        sViewsWithIds.put(R.id.btnCustomerLmsInfo, 7);
    }
    // views
    @NonNull
    private final com.google.android.material.card.MaterialCardView mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;

    public TrackActionsBottomSheetBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills an array of 8 views, indexed 0 to 7 as mapped above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private TrackActionsBottomSheetBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 matches the three observed slots handled in onFieldChange; the casts follow the
        // superclass parameter order, e.g. index 6 is btnAllSentSms and index 4 is
        // btnCallViaDevice.
        super(bindingComponent, root, 3
            , (com.google.android.material.button.MaterialButton) bindings[6]
            , (com.google.android.material.button.MaterialButton) bindings[4]
            , (com.google.android.material.button.MaterialButton) bindings[5]
            , (com.google.android.material.button.MaterialButton) bindings[7]
            , (com.google.android.material.button.MaterialButton) bindings[2]
            , (com.google.android.material.button.MaterialButton) bindings[3]
            );
        this.mboundView0 = (com.google.android.material.card.MaterialCardView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // Schedules a first binding pass so the text is filled even before setTrack is called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: 0x8 is flag 3, which falls inside the 0xf mask in
                // executeBindings and forces a full pass.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Any id other than BR.track returns false, telling the caller this layout has no such
        // variable.
        boolean variableSet = true;
        // 25: track
        if (BR.track == variableId) {
            setTrack((Track) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setTrack(@Nullable Track Track) {
        // Moves the slot-0 observer from the previous track to this one; a null track leaves
        // nothing observed in that slot.
        updateRegistration(0, Track);
        this.mTrack = Track;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.track);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeTrack((Track) object, fieldId);
            case 1 :
                return onChangeTrackCustomerProductCustomer((Customer) object, fieldId);
            case 2 :
                return onChangeTrackCustomerProduct((CustomerProduct) object, fieldId);
        }
        return false;
    }
    /**
     * A whole-object change sets bit 0; a customerProduct change sets bit 2, so the chain is
     * re-read from the product down. Other properties return false and cause no rebind.
     */
    private boolean onChangeTrack(Track Track, int fieldId) {
        // 0: any property, 6: customerProduct
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == BR.customerProduct) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Only whole-object notifications from the customer count; any property-specific notification
     * returns false and leaves the text as it is.
     */
    private boolean onChangeTrackCustomerProductCustomer(Customer trackCustomerProductCustomer, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeTrackCustomerProduct(CustomerProduct trackCustomerProduct, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and zeroing the flags under the lock means changes that arrive during this pass
        // set fresh bits and schedule another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String javaLangStringValueOfTrackCustomerProductCustomerSmssSize = null;
        int trackCustomerProductCustomerSmssSize = 0;
        ir.elteto.ava.models.CustomerProduct trackCustomerProduct = null;
        ir.elteto.ava.models.Customer trackCustomerProductCustomer = null;
        java.util.List<ir.elteto.ava.models.Sms> trackCustomerProductCustomerSmss = null;
        ir.elteto.ava.models.Track Track = mTrack;

        // The mask covers all four flags, so any dirty bit re-evaluates the whole chain.
        if ((dirtyFlags & 0xfL) != 0) {


                if (Track != null) {
                    // read Track.customerProduct
                    trackCustomerProduct = Track.getCustomerProduct();
                }
                // Re-registers slot 2 on the current product, or on null, so changes to a product
                // that was replaced no longer trigger rebinds.
                updateRegistration(2, trackCustomerProduct);


                if (trackCustomerProduct != null) {
                    // read Track.customerProduct.customer
                    trackCustomerProductCustomer = trackCustomerProduct.getCustomer();
                }
                updateRegistration(1, trackCustomerProductCustomer);


                if (trackCustomerProductCustomer != null) {
                    // read Track.customerProduct.customer.smss
                    trackCustomerProductCustomerSmss = trackCustomerProductCustomer.getSmss();
                }


                // A null anywhere in the chain leaves the size at 0; for example, with no track
                // set the text shows "0".
                if (trackCustomerProductCustomerSmss != null) {
                    // read Track.customerProduct.customer.smss.size()
                    trackCustomerProductCustomerSmssSize = trackCustomerProductCustomerSmss.size();
                }


                // read String.valueOf(Track.customerProduct.customer.smss.size())
                javaLangStringValueOfTrackCustomerProductCustomerSmssSize = java.lang.String.valueOf(trackCustomerProductCustomerSmssSize);
        }
        if ((dirtyFlags & 0xfL) != 0) {

            // Runs under the same mask as the evaluation above, so the text is set whenever any
            // flag was dirty.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, javaLangStringValueOfTrackCustomerProductCustomerSmssSize);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): track
        flag 1 (0x2L): track.customerProduct.customer
        flag 2 (0x4L): track.customerProduct
        flag 3 (0x8L): null
    flag mapping end*/
}
