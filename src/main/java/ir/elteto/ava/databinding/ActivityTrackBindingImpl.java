/*
 * Keeps the track screen's views in step with a Track and the objects reached from it. setTrack
 * stores the track and registers a listener on it. executeBindings walks track → customerProduct →
 * product → category and customerProduct → customer, registering a listener on each link it
 * reaches. onFieldChange turns notifications from those listeners into bits in mDirtyFlags, and
 * each bit decides which values the next executeBindings pass reads and which views it writes.
 * Every change to the flags holds the object's own lock.
 */
package ir.elteto.ava.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import ir.elteto.ava.BR;
import ir.elteto.ava.R;

public class ActivityTrackBindingImpl extends ActivityTrackBinding  {

    /**
     * Null because this layout maps no included layouts.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Gives the two buttons slots 7 and 8 of the bindings array, after the data-bound views in
        // slots 0 to 6.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.btnEdit, 7);
        sViewsWithIds.put(R.id.btnAddResult, 8);
    }
    // views
    private final androidx.core.widget.NestedScrollView mboundView0;
    private final android.widget.TextView mboundView1;
    private final android.widget.TextView mboundView2;
    private final android.widget.TextView mboundView3;
    private final android.widget.TextView mboundView4;
    private final android.widget.TextView mboundView5;
    private final androidx.recyclerview.widget.RecyclerView mboundView6;

    /**
     * mapBindings collects the layout's views into a nine-slot array and hands it to the private
     * constructor.
     */
    public ActivityTrackBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ActivityTrackBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 5 is the number of observable slots, ids 0 to 4 as passed to updateRegistration. The
        // button from slot 8 is passed before the one from slot 7, so the parent's parameter order
        // and these indexes must change together.
        super(bindingComponent, root, 5
            , (com.google.android.material.button.MaterialButton) bindings[8]
            , (com.google.android.material.button.MaterialButton) bindings[7]
            );
        this.mboundView0 = (androidx.core.widget.NestedScrollView) bindings[0];
        // Each bound view's tag is cleared once the view has been taken from the array.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (androidx.recyclerview.widget.RecyclerView) bindings[6];
        this.mboundView6.setTag(null);
        // setRootTag links the root view to this binding. invalidateAll makes the first pass write
        // every view, with null values when no track has been set.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // One bit is enough because every mask tested in executeBindings (0x7f, 0x42,
                // 0x62, 0x5f, 0x57, 0x56, 0x5a) contains 0x40, so every read and every view write
                // runs.
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    /**
     * Reports pending work while any dirty bit is set; the bits are cleared only at the start of
     * executeBindings.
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
     * Only the track id is accepted; any other id returns false and changes nothing. A value of
     * another type under the track id makes the cast throw ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (BR.track == variableId) {
            setTrack((ir.elteto.ava.models.Track) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setTrack(ir.elteto.ava.models.Track Track) {
        // Slot 1 now listens to the new track, which is why onFieldChange case 1 receives its
        // notifications. Bit 0x2 is in every mask, so a new track re-reads the date, the results
        // and the whole customer chain.
        updateRegistration(1, Track);
        this.mTrack = Track;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // Notifies listeners of this binding's own track property. requestRebind schedules
        // executeBindings instead of running it here.
        notifyPropertyChanged(BR.track);
        super.requestRebind();
    }

    /**
     * Routes a notification by the slot the object was registered in: 0 category, 1 track, 2
     * product, 3 customer, 4 customerProduct. It returns true only when a dirty bit was set, which
     * asks the base class for a rebind; unknown slots return false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeTrackCustomerProductProductCategory((ir.elteto.ava.models.Category) object, fieldId);
            case 1 :
                return onChangeTrack((ir.elteto.ava.models.Track) object, fieldId);
            case 2 :
                return onChangeTrackCustomerProductProduct((ir.elteto.ava.models.Product) object, fieldId);
            case 3 :
                return onChangeTrackCustomerProductCustomer((ir.elteto.ava.models.Customer) object, fieldId);
            case 4 :
                return onChangeTrackCustomerProduct((ir.elteto.ava.models.CustomerProduct) object, fieldId);
        }
        return false;
    }
    /**
     * Category bit 0x1 is in 0x5f and 0x57 but not in 0x56, 0x5a, 0x42 or 0x62, so only the
     * category name view is rewritten.
     */
    private boolean onChangeTrackCustomerProductProductCategory(ir.elteto.ava.models.Category TrackCustomerProductProductCategory, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Three field ids mark the track dirty: the whole object (0x2, everything), customerProduct
     * (0x10, the customer, product and category views) and trackResults (0x20, only the results
     * list). Any other field, createdAt included, returns false and leaves its view as it was.
     */
    private boolean onChangeTrack(ir.elteto.ava.models.Track Track, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        // customerProduct
        else if (fieldId == BR.customerProduct) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        // trackResults
        else if (fieldId == BR.trackResults) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * Product bit 0x4 is in 0x57 and 0x56 but not 0x5a, so a product change rewrites the product
     * and category names and leaves the customer views alone.
     */
    private boolean onChangeTrackCustomerProductProduct(ir.elteto.ava.models.Product TrackCustomerProductProduct, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Customer bit 0x8 is in 0x5a and in no other view mask, so only the customer name and address
     * views are rewritten.
     */
    private boolean onChangeTrackCustomerProductCustomer(ir.elteto.ava.models.Customer TrackCustomerProductCustomer, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Sets the same bit that onChangeTrack sets for its customerProduct field, so replacing the
     * object and changing it in place both refresh the customer, product and category views.
     */
    private boolean onChangeTrackCustomerProduct(ir.elteto.ava.models.CustomerProduct TrackCustomerProduct, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are taken and cleared in one locked step. A change that arrives while views
        // are being written sets fresh bits and triggers another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Every value starts null, so a missing track or a null link in the chain leaves
        // everything below it null, and those views receive null.
        java.lang.String TrackCreatedAt = null;
        java.util.List<ir.elteto.ava.models.TrackResult> TrackTrackResults = null;
        java.lang.String ProductName = null;
        ir.elteto.ava.models.Category TrackCustomerProductProductCategory = null;
        java.lang.String CategoryName = null;
        java.lang.String CustomerName = null;
        java.lang.String CustomerAddress = null;
        ir.elteto.ava.models.Track Track = mTrack;
        ir.elteto.ava.models.CustomerProduct TrackCustomerProduct = null;
        ir.elteto.ava.models.Product TrackCustomerProductProduct = null;
        ir.elteto.ava.models.Customer TrackCustomerProductCustomer = null;

        // Example: with only 0x1 set (category changed), 0x5f and 0x57 pass, so customerProduct,
        // product and category are read and the category name is found. 0x56, 0x5a, 0x42 and 0x62
        // fail, so the product name, customer, date and results stay unread.
        if ((dirtyFlags & 0x7fL) != 0) {

            if ((dirtyFlags & 0x42L) != 0) {
                if (Track != null) {
                    // read Track.createdAt
                    TrackCreatedAt = Track.getCreatedAt();
                }
            }
            if ((dirtyFlags & 0x62L) != 0) {
                if (Track != null) {
                    // read Track.trackResults
                    TrackTrackResults = Track.getTrackResults();
                }
            }
            if ((dirtyFlags & 0x5fL) != 0) {
                if (Track != null) {
                    // read Track.customerProduct
                    TrackCustomerProduct = Track.getCustomerProduct();
                }
                // Moves slot 4's listener to the customerProduct just read, so it follows the
                // object the track points to now.
                updateRegistration(4, TrackCustomerProduct);

                if ((dirtyFlags & 0x57L) != 0) {
                    if (TrackCustomerProduct != null) {
                        // read Track.customerProduct.product
                        TrackCustomerProductProduct = TrackCustomerProduct.getProduct();
                    }
                    // Slots 2 and 0 are refreshed in chain order, so the product listener follows
                    // the current customerProduct and the category listener follows the current
                    // product.
                    updateRegistration(2, TrackCustomerProductProduct);

                    if (TrackCustomerProductProduct != null) {
                        // read Track.customerProduct.product.category
                        TrackCustomerProductProductCategory = TrackCustomerProductProduct.getCategory();
                    }
                    updateRegistration(0, TrackCustomerProductProductCategory);

                    if (TrackCustomerProductProductCategory != null) {
                        // read Track.customerProduct.product.category.name
                        CategoryName = TrackCustomerProductProductCategory.getName();
                    }
                    // The product name does not depend on the category, hence mask 0x56, which is
                    // 0x57 without bit 0x1.
                    if ((dirtyFlags & 0x56L) != 0) {
                        if (TrackCustomerProductProduct != null) {
                            // read Track.customerProduct.product.name
                            ProductName = TrackCustomerProductProduct.getName();
                        }
                    }
                }
                if ((dirtyFlags & 0x5aL) != 0) {
                    if (TrackCustomerProduct != null) {
                        // read Track.customerProduct.customer
                        TrackCustomerProductCustomer = TrackCustomerProduct.getCustomer();
                    }
                    updateRegistration(3, TrackCustomerProductCustomer);

                    if (TrackCustomerProductCustomer != null) {
                        // read Track.customerProduct.customer.address
                        CustomerAddress = TrackCustomerProductCustomer.getAddress();
                        // read Track.customerProduct.customer.name
                        CustomerName = TrackCustomerProductCustomer.getName();
                    }
                }
            }
        }
        // View writes repeat the masks used for the reads, so a view is written only in a pass
        // that read its value and never with an unread null default.
        if ((dirtyFlags & 0x5aL) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, CustomerName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, CustomerAddress);
        }
        if ((dirtyFlags & 0x56L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, ProductName);
        }
        if ((dirtyFlags & 0x57L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, CategoryName);
        }
        if ((dirtyFlags & 0x42L) != 0) {
            // DateUI.setSimpleDate receives the raw createdAt string, which is null when there is
            // no track.
            ir.elteto.ava.models.ui.DateUI.setSimpleDate(this.mboundView4, TrackCreatedAt);
        }
        if ((dirtyFlags & 0x62L) != 0) {
            // TrackUI.setResults receives the track's result list, or null when there is no track.
            ir.elteto.ava.models.ui.TrackUI.setResults(this.mboundView6, TrackTrackResults);
        }
    }
    // dirty flag
    private long mDirtyFlags = -1L;
    /* flag mapping
        flag 0 (0x1L): Track.customerProduct.product.category
        flag 1 (0x2L): Track
        flag 2 (0x4L): Track.customerProduct.product
        flag 3 (0x8L): Track.customerProduct.customer
        flag 4 (0x10L): Track.customerProduct
        flag 5 (0x20L): Track.trackResults
        flag 6 (0x40L): null
    flag mapping end*/
}
