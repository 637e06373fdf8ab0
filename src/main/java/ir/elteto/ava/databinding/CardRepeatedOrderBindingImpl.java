/*
 * Binds a RepeatedOrder onto a card, together with the objects reached through it: its source, its
 * customer product, and that product's customer, product, first track and the track's latest
 * result. Each of these seven objects is registered with updateRegistration in an observable slot
 * from 0 to 6. When one of them reports a change for BR._all, onFieldChange turns the slot into a
 * dirty bit, and executeBindings rewrites only the views whose masks contain that bit.
 * setRepeatedOrder and invalidateAll set bits 0x2 and 0x80, which appear in every view mask, so
 * either one rewrites the whole card. Registrations are refreshed during executeBindings, so the
 * listeners follow the objects the chain currently points to.
 */
package ir.elteto.ava.databinding;

import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import ir.elteto.ava.BR;
import ir.elteto.ava.R;
import ir.elteto.ava.models.ui.DateUI;
import ir.elteto.ava.models.ui.OrderUI;

public class CardRepeatedOrderBindingImpl extends CardRepeatedOrderBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // divider2 takes slot 7, the last index of the eight-slot bindings array built in the
        // public constructor.
        sViewsWithIds.put(R.id.divider2, 7);
    }
    // views
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.TextView mboundView5;
    @NonNull
    private final android.widget.TextView mboundView6;

    public CardRepeatedOrderBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private CardRepeatedOrderBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Seven observable local fields, matching the slot numbers 0 to 6 that onFieldChange
        // dispatches on.
        super(bindingComponent, root, 7
            , (androidx.cardview.widget.CardView) bindings[0]
            , (android.view.View) bindings[7]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[4]
            );
        this.cvOrder.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.textView6.setTag(null);
        this.tvSource.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x80 is part of every view mask tested in executeBindings (0x83, 0x82, 0xa6,
                // 0x86, 0xd6, 0x8e), so a full invalidate rewrites all six text views.
                mDirtyFlags = 0x80L;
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
        boolean variableSet = true;
        // Only BR.repeatedOrder is accepted; any other id returns false and nothing changes.
        if (BR.repeatedOrder == variableId) {
            setRepeatedOrder((ir.elteto.ava.models.RepeatedOrder) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setRepeatedOrder(@Nullable ir.elteto.ava.models.RepeatedOrder RepeatedOrder) {
        // Moves the slot-1 listener to the new order, so a later BR._all change on it sets 0x2
        // through onChangeRepeatedOrder.
        updateRegistration(1, RepeatedOrder);
        this.mRepeatedOrder = RepeatedOrder;
        synchronized(this) {
            // Like 0x80, bit 0x2 is in every view mask, so setting a new order rewrites all six
            // views.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.repeatedOrder);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The slot numbers match the updateRegistration calls in executeBindings; an unknown slot
        // returns false and does not trigger a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeRepeatedOrderSource((ir.elteto.ava.models.Source) object, fieldId);
            case 1 :
                return onChangeRepeatedOrder((ir.elteto.ava.models.RepeatedOrder) object, fieldId);
            case 2 :
                return onChangeRepeatedOrderCustomerProduct((ir.elteto.ava.models.CustomerProduct) object, fieldId);
            case 3 :
                return onChangeRepeatedOrderCustomerProductCustomer((ir.elteto.ava.models.Customer) object, fieldId);
            case 4 :
                return onChangeRepeatedOrderCustomerProductTracksGetInt0((ir.elteto.ava.models.Track) object, fieldId);
            case 5 :
                return onChangeRepeatedOrderCustomerProductProduct((ir.elteto.ava.models.Product) object, fieldId);
            case 6 :
                return onChangeRepeatedOrderCustomerProductTracksGetInt0LatestTrackResult((ir.elteto.ava.models.TrackResult) object, fieldId);
        }
        return false;
    }
    private boolean onChangeRepeatedOrderSource(ir.elteto.ava.models.Source object, int fieldId) {
        // Only whole-object changes (BR._all) count; a change reported for a single property id
        // returns false and schedules nothing.
        if (fieldId == BR._all) {
            synchronized(this) {
                    // Bit 0x1 appears only in the 0x83 mask, so a change on the source rewrites
                    // only tvSource.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeRepeatedOrder(ir.elteto.ava.models.RepeatedOrder object, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeRepeatedOrderCustomerProduct(ir.elteto.ava.models.CustomerProduct object, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    // Bit 0x4 is in every mask except 0x83 and 0x82, so every view except tvSource
                    // and the date view is rewritten.
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeRepeatedOrderCustomerProductCustomer(ir.elteto.ava.models.Customer object, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    // Bit 0x8 appears only in the 0x8e mask, so only the customer name-and-mobile
                    // text in textView6 is rebuilt.
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeRepeatedOrderCustomerProductTracksGetInt0(ir.elteto.ava.models.Track object, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    // Bit 0x10 is in the 0xd6 mask, so only the latest-result text in mboundView6
                    // is rewritten.
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeRepeatedOrderCustomerProductProduct(ir.elteto.ava.models.Product object, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    // Bit 0x20 is in the 0xa6 mask, so only the product name in mboundView3 is
                    // rewritten.
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeRepeatedOrderCustomerProductTracksGetInt0LatestTrackResult(ir.elteto.ava.models.TrackResult object, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    // Bit 0x40 is also in the 0xd6 mask, so a change on the latest result rewrites
                    // only mboundView6.
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    @Override
    @SuppressWarnings("deprecation")
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and cleared in one locked step, so a change reported during
            // this pass sets bits that the next pass handles.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ir.elteto.ava.models.RepeatedOrder repeatedOrder = mRepeatedOrder;
        java.lang.String customerText = null;
        ir.elteto.ava.models.Source repeatedOrderSource = null;
        ir.elteto.ava.models.CustomerProduct repeatedOrderCustomerProduct = null;
        ir.elteto.ava.models.Customer repeatedOrderCustomerProductCustomer = null;
        boolean hasCustomerName = false;
        ir.elteto.ava.models.Track repeatedOrderCustomerProductTracksGetInt0 = null;
        ir.elteto.ava.models.Product repeatedOrderCustomerProductProduct = null;
        java.util.List<ir.elteto.ava.models.Track> repeatedOrderCustomerProductTracks = null;
        java.lang.String format = null;
        java.lang.String repeatedOrderSourceName = null;
        java.lang.String repeatedOrderCustomerProductCustomerMobile = null;
        java.lang.String trackResultText = null;
        java.lang.String repeatedOrderCustomerProductProductName = null;
        boolean hasTracks = false;
        ir.elteto.ava.models.TrackResult repeatedOrderCustomerProductTracksGetInt0LatestTrackResult = null;
        java.lang.String repeatedOrderCustomerProductCustomerName = null;
        java.lang.String repeatedOrderDate = null;
        java.lang.String format2 = null;

        // 0xff covers the seven observed slots plus the invalidate bit; the higher bits 0x100 to
        // 0x800 are set only in the local copy below.
        if ((dirtyFlags & 0xffL) != 0) {


            if ((dirtyFlags & 0x83L) != 0) {

                    if (repeatedOrder != null) {
                        // read repeatedOrder.source
                        repeatedOrderSource = repeatedOrder.source;
                    }
                    // Re-points slot 0 at the current source; when the order or its source is
                    // null, the slot is cleared.
                    updateRegistration(0, repeatedOrderSource);


                    if (repeatedOrderSource != null) {
                        // read repeatedOrder.source.name
                        repeatedOrderSourceName = repeatedOrderSource.name;
                    }
            }
            // 0xfe is every bit except the source bit, since each of these paths passes through
            // the customer product.
            if ((dirtyFlags & 0xfeL) != 0) {

                    if (repeatedOrder != null) {
                        // read repeatedOrder.customerProduct
                        repeatedOrderCustomerProduct = repeatedOrder.getCustomerProduct();
                    }
                    updateRegistration(2, repeatedOrderCustomerProduct);


                    // 0x8e covers the order, the customer product, the customer and the invalidate
                    // bit: everything the customer text depends on.
                    if ((dirtyFlags & 0x8eL) != 0) {

                            if (repeatedOrderCustomerProduct != null) {
                                // read repeatedOrder.customerProduct.customer
                                repeatedOrderCustomerProductCustomer = repeatedOrderCustomerProduct.getCustomer();
                            }
                            updateRegistration(3, repeatedOrderCustomerProductCustomer);


                            if (repeatedOrderCustomerProductCustomer != null) {
                                // read repeatedOrder.customerProduct.customer.name
                                repeatedOrderCustomerProductCustomerName = repeatedOrderCustomerProductCustomer.getName();
                            }


                            // read !android.text.TextUtils.isEmpty(repeatedOrder.customerProduct.customer.name)
                            hasCustomerName = !TextUtils.isEmpty(repeatedOrderCustomerProductCustomerName);
                            // Bits 0x800 (name present) and 0x400 (name null or empty) are set
                            // only in the local copy, and they only choose which format string is
                            // built.
                            if((dirtyFlags & 0x8eL) != 0) {
                                if(hasCustomerName) {
                                        dirtyFlags |= 0x800L;
                                }
                                else {
                                        dirtyFlags |= 0x400L;
                                }
                            }
                    }


                    // 0xa6 is the product-name path: the order, the customer product, the product
                    // and the invalidate bit.
                    if ((dirtyFlags & 0xa6L) != 0) {

                            if (repeatedOrderCustomerProduct != null) {
                                // read repeatedOrder.customerProduct.product
                                repeatedOrderCustomerProductProduct = repeatedOrderCustomerProduct.getProduct();
                            }
                            updateRegistration(5, repeatedOrderCustomerProductProduct);


                            if (repeatedOrderCustomerProductProduct != null) {
                                // read repeatedOrder.customerProduct.product.name
                                repeatedOrderCustomerProductProductName = repeatedOrderCustomerProductProduct.getName();
                            }
                    }


                    if ((dirtyFlags & 0xd6L) != 0) {

                            if (repeatedOrderCustomerProduct != null) {
                                // read repeatedOrder.customerProduct.tracks
                                repeatedOrderCustomerProductTracks = repeatedOrderCustomerProduct.getTracks();
                            }


                            // read !repeatedOrder.customerProduct.tracks.isEmpty()
                            hasTracks = !((repeatedOrderCustomerProductTracks != null) ? repeatedOrderCustomerProductTracks.isEmpty() : false);
                            // A null tracks list makes the ternary yield false, so hasTracks
                            // becomes true and sets 0x200, but get(0) is then skipped and the
                            // result text stays null. An empty list sets 0x100 instead, and
                            // txt_null is shown.
                            if((dirtyFlags & 0xd6L) != 0) {
                                if(hasTracks) {
                                        dirtyFlags |= 0x200L;
                                }
                                else {
                                        dirtyFlags |= 0x100L;
                                }
                            }
                    }
            }
            // The date comes straight from the order, so only 0x2 and 0x80 matter here.
            if ((dirtyFlags & 0x82L) != 0) {

                    if (repeatedOrder != null) {
                        // read repeatedOrder.date
                        repeatedOrderDate = repeatedOrder.getDate();
                    }
            }
        }
        // batch finished
        if ((dirtyFlags & 0xc00L) != 0) {
            // The mobile number is read only when one of the two customer format branches was
            // chosen.
            if (repeatedOrderCustomerProductCustomer != null) {
                // read repeatedOrder.customerProduct.customer.mobile
                repeatedOrderCustomerProductCustomerMobile = repeatedOrderCustomerProductCustomer.getMobile();
            }
            // The strings are resolved through textView6's resources, because textView6 is the
            // view that shows them.
            if ((dirtyFlags & 0x800L) != 0) {
                // read context.getString(R.string.format_track_name_mobile, repeatedOrder.customerProduct.customer.name, repeatedOrder.customerProduct.customer.mobile)
                format = textView6.getResources().getString(R.string.format_track_name_mobile, repeatedOrderCustomerProductCustomerName, repeatedOrderCustomerProductCustomerMobile);
            }
            if ((dirtyFlags & 0x400L) != 0) {
                // read context.getString(R.string.format_track_name_mobile_default, repeatedOrder.customerProduct.customer.mobile)
                format2 = textView6.getResources().getString(R.string.format_track_name_mobile_default, repeatedOrderCustomerProductCustomerMobile);
            }
        }
        // 0x200 is set only when hasTracks is true, so get(0) is never called on a list that
        // isEmpty reported as empty.
        if ((dirtyFlags & 0x200L) != 0) {
            if (repeatedOrderCustomerProductTracks != null) {
                // read repeatedOrder.customerProduct.tracks.get(0)
                repeatedOrderCustomerProductTracksGetInt0 = repeatedOrderCustomerProductTracks.get(0);
            }
            // Slot 4 is re-pointed to the current first track, and slot 6 to that track's latest
            // result just below, so their changes set 0x10 and 0x40.
            updateRegistration(4, repeatedOrderCustomerProductTracksGetInt0);


            if (repeatedOrderCustomerProductTracksGetInt0 != null) {
                // read repeatedOrder.customerProduct.tracks.get(0).latestTrackResult
                repeatedOrderCustomerProductTracksGetInt0LatestTrackResult = repeatedOrderCustomerProductTracksGetInt0.getLatestTrackResult();
            }
            updateRegistration(6, repeatedOrderCustomerProductTracksGetInt0LatestTrackResult);


            if (repeatedOrderCustomerProductTracksGetInt0LatestTrackResult != null) {
                // read repeatedOrder.customerProduct.tracks.get(0).latestTrackResult.text
                trackResultText = repeatedOrderCustomerProductTracksGetInt0LatestTrackResult.getText();
            }
        }
        // batch finished
        if ((dirtyFlags & 0xd6L) != 0) {
                // When the list is empty, the result text is replaced by the txt_null string.
                if(!hasTracks) {
                    // read mboundView6.context.getString(R.string.txt_null)
                    trackResultText = mboundView6.getResources().getString(R.string.txt_null);
                }
        }
        // The string built for the chosen branch is taken; the other variable is still null.
        if ((dirtyFlags & 0x8eL) != 0) {
            if(hasCustomerName) {
                // read context.getString(R.string.format_track_name_mobile, repeatedOrder.customerProduct.customer.name, repeatedOrder.customerProduct.customer.mobile)
                customerText = format;
            }
            else {
                // read context.getString(R.string.format_track_name_mobile_default, repeatedOrder.customerProduct.customer.mobile)
                customerText = format2;
            }
        }
        // batch finished
        if ((dirtyFlags & 0x82L) != 0) {
            // read repeatedOrder.date
            DateUI.setSimpleDate(this.mboundView2, repeatedOrderDate);
        }
        if ((dirtyFlags & 0xa6L) != 0) {
            // read repeatedOrder.customerProduct.product.name
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, repeatedOrderCustomerProductProductName);
        }
        // The whole tracks list goes to OrderUI.setTrack under mask 0x86, which does not include
        // the first-track bit 0x10, so a change on that track alone does not rewrite mboundView5.
        if ((dirtyFlags & 0x86L) != 0) {
            // read repeatedOrder.customerProduct.tracks
            OrderUI.setTrack(this.mboundView5, repeatedOrderCustomerProductTracks);
        }
        if ((dirtyFlags & 0xd6L) != 0) {
            // read repeatedOrder.customerProduct.tracks.get(0).latestTrackResult.text
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView6, trackResultText);
        }
        // A null customer leaves both name and mobile null, so the default format is used with a
        // null mobile.
        if ((dirtyFlags & 0x8eL) != 0) {
            // read repeatedOrder.customerProduct.customer name and mobile
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textView6, customerText);
        }
        // 0x83 covers a new or invalidated order and any change on the source object.
        if ((dirtyFlags & 0x83L) != 0) {
            // read repeatedOrder.source.name
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvSource, repeatedOrderSourceName);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): repeatedOrder.source
        flag 1 (0x2L): repeatedOrder
        flag 2 (0x4L): repeatedOrder.customerProduct
        flag 3 (0x8L): repeatedOrder.customerProduct.customer
        flag 4 (0x10L): repeatedOrder.customerProduct.tracks.get(0)
        flag 5 (0x20L): repeatedOrder.customerProduct.product
        flag 6 (0x40L): repeatedOrder.customerProduct.tracks.get(0).latestTrackResult
        flag 7 (0x80L): null
        flag 8 (0x100L): !repeatedOrder.customerProduct.tracks.isEmpty() ? repeatedOrder.customerProduct.tracks.get(0).latestTrackResult.text : mboundView6.context.getString(R.string.txt_null)
        flag 9 (0x200L): !repeatedOrder.customerProduct.tracks.isEmpty() ? repeatedOrder.customerProduct.tracks.get(0).latestTrackResult.text : mboundView6.context.getString(R.string.txt_null)
        flag 10 (0x400L): !android.text.TextUtils.isEmpty(repeatedOrder.customerProduct.customer.name) ? context.getString(R.string.format_track_name_mobile, repeatedOrder.customerProduct.customer.name, repeatedOrder.customerProduct.customer.mobile) : context.getString(R.string.format_track_name_mobile_default, repeatedOrder.customerProduct.customer.mobile)
        flag 11 (0x800L): !android.text.TextUtils.isEmpty(repeatedOrder.customerProduct.customer.name) ? context.getString(R.string.format_track_name_mobile, repeatedOrder.customerProduct.customer.name, repeatedOrder.customerProduct.customer.mobile) : context.getString(R.string.format_track_name_mobile_default, repeatedOrder.customerProduct.customer.mobile)
    flag mapping end*/
}
