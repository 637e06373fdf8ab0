/*
 * Keeps the customer card's text views in step with a Track and the objects reached from it: its
 * customerProduct, that object's product and the product's category, and its customer. setTrack
 * registers a listener on the track and sets its dirty bit. executeBindings re-reads the chain and
 * re-registers a listener on each link. onFieldChange maps notifications from those listeners to
 * bits in mDirtyFlags, and each bit selects what the next pass reads and writes. Every update to
 * the flags holds the object's lock.
 */
package ir.elteto.ava.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import ir.elteto.ava.BR;
import ir.elteto.ava.R;

public class ActivityTrackContentCustomerBindingImpl extends ActivityTrackContentCustomerBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The edit button gets slot 6, after the root card and the five text views in slots 0 to
        // 5.
        sViewsWithIds.put(R.id.btnEdit, 6);
    }
    // views
    private final androidx.cardview.widget.CardView mboundView0;
    private final android.widget.TextView mboundView1;
    private final android.widget.TextView mboundView2;
    private final android.widget.TextView mboundView3;
    private final android.widget.TextView mboundView4;
    private final android.widget.TextView mboundView5;

    public ActivityTrackContentCustomerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // mapBindings fills a seven-slot array from the layout and passes it to the private
        // constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ActivityTrackContentCustomerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Five observable slots: 0 product, 1 category, 2 customer, 3 customerProduct, 4 track.
        super(bindingComponent, root, 5
            , (com.google.android.material.button.MaterialButton) bindings[6]
            );
        this.mboundView0 = (androidx.cardview.widget.CardView) bindings[0];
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
        // Tagging the root links it to this binding. invalidateAll makes the first pass write
        // every view, with null text when no track is set.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x20 alone is enough because every mask in executeBindings (0x3f, 0x30,
                // 0x3b, 0x39, 0x3c) contains it.
                mDirtyFlags = 0x20L;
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
        // Slot 4 watches the track for onChangeTrack. Bit 0x10 is in every mask, so a new track
        // refreshes the date and all the customer, product and category views.
        updateRegistration(4, Track);
        this.mTrack = Track;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.track);
        super.requestRebind();
    }

    /**
     * Slot ids here differ from those in ActivityTrackBindingImpl (product is 0, category 1). Each
     * case must match the id used in the updateRegistration call for that object.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeTrackCustomerProductProduct((ir.elteto.ava.models.Product) object, fieldId);
            case 1 :
                return onChangeTrackCustomerProductProductCategory((ir.elteto.ava.models.Category) object, fieldId);
            case 2 :
                return onChangeTrackCustomerProductCustomer((ir.elteto.ava.models.Customer) object, fieldId);
            case 3 :
                return onChangeTrackCustomerProduct((ir.elteto.ava.models.CustomerProduct) object, fieldId);
            case 4 :
                return onChangeTrack((ir.elteto.ava.models.Track) object, fieldId);
        }
        return false;
    }
    /**
     * Product bit 0x1 is in 0x3b and 0x39 but not 0x3c or 0x30, so a product change rewrites only
     * the category and product names.
     */
    private boolean onChangeTrackCustomerProductProduct(ir.elteto.ava.models.Product TrackCustomerProductProduct, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Category bit 0x2 is in 0x3b but not 0x39, so only the category name view is rewritten.
     */
    private boolean onChangeTrackCustomerProductProductCategory(ir.elteto.ava.models.Category TrackCustomerProductProductCategory, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Customer bit 0x4 is in 0x3c alone among the inner masks, so only the customer name and
     * address change.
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
     * Bit 0x8 is in 0x3b, 0x39 and 0x3c, so every view except the date is rewritten.
     */
    private boolean onChangeTrackCustomerProduct(ir.elteto.ava.models.CustomerProduct TrackCustomerProduct, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * The track's customerProduct field sets the same bit 0x8 as an in-place customerProduct
     * change. Other track fields, createdAt included, return false and trigger no rebind.
     */
    private boolean onChangeTrack(ir.elteto.ava.models.Track Track, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        // customerProduct
        else if (fieldId == BR.customerProduct) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing the flags under the lock means a change made while views are written
        // sets new bits for a later pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String CategoryName = null;
        java.lang.String TrackCreatedAt = null;
        java.lang.String CustomerName = null;
        java.lang.String ProductName = null;
        java.lang.String CustomerAddress = null;
        ir.elteto.ava.models.Track Track = mTrack;
        ir.elteto.ava.models.CustomerProduct TrackCustomerProduct = null;
        ir.elteto.ava.models.Customer TrackCustomerProductCustomer = null;
        ir.elteto.ava.models.Category TrackCustomerProductProductCategory = null;
        ir.elteto.ava.models.Product TrackCustomerProductProduct = null;

        // Example: with only 0x4 set (customer changed), the outer test passes and customerProduct
        // is read. 0x3b fails, so product and category stay unread; 0x3c passes, so the customer's
        // name and address are read.
        if ((dirtyFlags & 0x3fL) != 0) {

            if ((dirtyFlags & 0x30L) != 0) {
                if (Track != null) {
                    // read Track.createdAt
                    TrackCreatedAt = Track.getCreatedAt();
                }
            }

            // This read has no inner mask of its own: any dirty bit reaches it, because the
            // product and customer branches below both need it.
            if (Track != null) {
                // read Track.customerProduct
                TrackCustomerProduct = Track.getCustomerProduct();
            }
            // Moves slot 3's listener to the customerProduct just read.
            updateRegistration(3, TrackCustomerProduct);

            if ((dirtyFlags & 0x3bL) != 0) {
                if (TrackCustomerProduct != null) {
                    // read Track.customerProduct.product
                    TrackCustomerProductProduct = TrackCustomerProduct.getProduct();
                }
                updateRegistration(0, TrackCustomerProductProduct);

                if (TrackCustomerProductProduct != null) {
                    // read Track.customerProduct.product.category
                    TrackCustomerProductProductCategory = TrackCustomerProductProduct.getCategory();
                }
                updateRegistration(1, TrackCustomerProductProductCategory);

                if (TrackCustomerProductProductCategory != null) {
                    // read Track.customerProduct.product.category.name
                    CategoryName = TrackCustomerProductProductCategory.getName();
                }
                if ((dirtyFlags & 0x39L) != 0) {
                    if (TrackCustomerProductProduct != null) {
                        // read Track.customerProduct.product.name
                        ProductName = TrackCustomerProductProduct.getName();
                    }
                }
            }
            if ((dirtyFlags & 0x3cL) != 0) {
                if (TrackCustomerProduct != null) {
                    // read Track.customerProduct.customer
                    TrackCustomerProductCustomer = TrackCustomerProduct.getCustomer();
                }
                updateRegistration(2, TrackCustomerProductCustomer);

                if (TrackCustomerProductCustomer != null) {
                    // read Track.customerProduct.customer.name
                    CustomerName = TrackCustomerProductCustomer.getName();
                    // read Track.customerProduct.customer.address
                    CustomerAddress = TrackCustomerProductCustomer.getAddress();
                }
            }
        }
        // View writes reuse the read masks, so a view is set only in a pass that read its value.
        if ((dirtyFlags & 0x3cL) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, CustomerName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, CustomerAddress);
        }
        if ((dirtyFlags & 0x3bL) != 0) {
            // In this layout view 2 shows the category name and view 3 the product name, the
            // reverse of ActivityTrackBindingImpl.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, CategoryName);
        }
        if ((dirtyFlags & 0x39L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, ProductName);
        }
        if ((dirtyFlags & 0x30L) != 0) {
            ir.elteto.ava.models.ui.DateUI.setSimpleDate(this.mboundView4, TrackCreatedAt);
        }
    }
    // dirty flag
    private long mDirtyFlags = -1L;
    /* flag mapping
        flag 0 (0x1L): Track.customerProduct.product
        flag 1 (0x2L): Track.customerProduct.product.category
        flag 2 (0x4L): Track.customerProduct.customer
        flag 3 (0x8L): Track.customerProduct
        flag 4 (0x10L): Track
        flag 5 (0x20L): null
    flag mapping end*/
}
