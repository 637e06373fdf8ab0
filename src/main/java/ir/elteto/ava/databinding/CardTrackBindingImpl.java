/*
 * Keeps a track card's views in step with a Track and the observable objects reachable from it:
 * the creation date, the product and category line, the customer name and mobile, and the latest
 * result's text, name and colour. Setters and observer callbacks only set bits in mDirtyFlags and
 * request a rebind. executeBindings then takes and clears those bits under the instance lock and
 * rereads only the parts of the object chain whose bits are set. It re-registers observers on the
 * objects it now finds there and writes only the affected views. Each observed object has a fixed
 * local field id, so the ids passed to updateRegistration and the cases in onFieldChange must stay
 * in agreement.
 */
package ir.elteto.ava.databinding;

import android.graphics.Color;
import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import ir.elteto.ava.BR;
import ir.elteto.ava.R;
import ir.elteto.ava.models.Category;
import ir.elteto.ava.models.Customer;
import ir.elteto.ava.models.CustomerProduct;
import ir.elteto.ava.models.Product;
import ir.elteto.ava.models.Result;
import ir.elteto.ava.models.Track;
import ir.elteto.ava.models.TrackResult;
import ir.elteto.ava.models.ui.DateUI;
import ir.elteto.ava.models.ui.TrackUI;

/**
 * Local field ids 0 to 7 stand for category, track, customerProduct, latestTrackResult, product,
 * customer, result and colour, and dirty bits 0x1 to 0x80 follow the same order.
 */
public class CardTrackBindingImpl extends CardTrackBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Slot numbers index into the ten-element array built in the public constructor; slots 0
        // to 5 hold the card and the bound text views, so these id-only views take 6 to 9, and
        // they must match the casts in the private constructor.
        sViewsWithIds.put(R.id.btnMore, 6);
        sViewsWithIds.put(R.id.btnEdit, 7);
        sViewsWithIds.put(R.id.btnAddResult, 8);
        sViewsWithIds.put(R.id.divider2, 9);
    }
    // one bit per observed object, 0x100 requests a full rebind
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.TextView mboundView4;
    @NonNull
    private final android.widget.TextView mboundView5;

    /**
     * Builds the view array by walking root once and hands it to the private constructor; 10 is
     * the number of slots, one past the highest index used.
     */
    public CardTrackBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    /**
     * Passing 8 as the local field count gives the base class room for one observer per id 0 to 7
     * used by updateRegistration; the casts fix which array slot becomes which public view field.
     */
    private CardTrackBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 8
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[6]
            , (androidx.cardview.widget.CardView) bindings[0]
            , (android.view.View) bindings[9]
            , (android.widget.TextView) bindings[1]
            );
        // initialize components
        this.cvTrack.setTag(null);
        // Each bound view's tag is cleared once the view has been taken from the array, since the
        // tag only served to find it during mapBindings.
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.textView6.setTag(null);
        // setRootTag ties this binding to root, and invalidateAll then schedules the first full
        // pass once every view field is assigned.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning rather than OR-ing replaces every other bit, including the initial -1,
                // with 0x100; every mask tested in executeBindings that reads the model includes
                // 0x100, so every view is rewritten.
                mDirtyFlags = 0x100L;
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
        // Only BR.track is accepted; any other id leaves the binding unchanged and returns false,
        // so the caller can tell the variable does not belong to this layout.
        if (BR.track == variableId) {
            setTrack((ir.elteto.ava.models.Track) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setTrack(@Nullable ir.elteto.ava.models.Track Track) {
        // Registering under id 1 moves the track observer to the new Track, so its later
        // notifications arrive at onChangeTrack.
        updateRegistration(1, Track);
        this.mTrack = Track;
        synchronized(this) {
            // Bit 0x2 is in every model mask used in executeBindings, so a new Track refreshes all
            // views.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.track);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The case number is the local field id given to updateRegistration; a true return tells
        // the base class the change matters, and a rebind is requested.
        switch (localFieldId) {
            case 0 :
                return onChangeTrackCustomerProductProductCategory((ir.elteto.ava.models.Category) object, fieldId);
            case 1 :
                return onChangeTrack((ir.elteto.ava.models.Track) object, fieldId);
            case 2 :
                return onChangeTrackCustomerProduct((ir.elteto.ava.models.CustomerProduct) object, fieldId);
            case 3 :
                return onChangeTrackLatestTrackResult((ir.elteto.ava.models.TrackResult) object, fieldId);
            case 4 :
                return onChangeTrackCustomerProductProduct((ir.elteto.ava.models.Product) object, fieldId);
            case 5 :
                return onChangeTrackCustomerProductCustomer((ir.elteto.ava.models.Customer) object, fieldId);
            case 6 :
                return onChangeTrackLatestTrackResultResult((ir.elteto.ava.models.Result) object, fieldId);
            case 7 :
                return onChangeTrackLatestTrackResultResultSettingsColor((ir.elteto.ava.models.Result.Settings.Color) object, fieldId);
        }
        return false;
    }
    /**
     * Only whole-object notifications (BR._all) set a bit; a notification naming a single property
     * returns false and is ignored, and the same holds for the other observed objects except
     * Track.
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
    private boolean onChangeTrack(ir.elteto.ava.models.Track Track, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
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
    private boolean onChangeTrackCustomerProduct(ir.elteto.ava.models.CustomerProduct TrackCustomerProduct, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeTrackLatestTrackResult(ir.elteto.ava.models.TrackResult TrackLatestTrackResult, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeTrackCustomerProductProduct(ir.elteto.ava.models.Product TrackCustomerProductProduct, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeTrackCustomerProductCustomer(ir.elteto.ava.models.Customer TrackCustomerProductCustomer, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeTrackLatestTrackResultResult(ir.elteto.ava.models.Result TrackLatestTrackResultResult, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x80 appears only in mask 0x1ca, so a colour change just recomputes the text colour of
     * mboundView4.
     */
    private boolean onChangeTrackLatestTrackResultResultSettingsColor(ir.elteto.ava.models.Result.Settings.Color TrackLatestTrackResultResultSettingsColor, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and zeroing the flags in one locked step means a change that arrives while the
        // views are being written sets fresh bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Every value starts as null, false or 0, so a null link anywhere in the chain leaves
        // everything below it at those defaults, and those defaults are what get written to the
        // views.
        Track track = mTrack;
        String trackCreatedAt = null;
        CustomerProduct trackCustomerProduct = null;
        Product trackCustomerProductProduct = null;
        Category trackCustomerProductProductCategory = null;
        String trackCustomerProductProductName = null;
        String trackCustomerProductProductCategoryName = null;
        String productCategoryText = null;
        Customer trackCustomerProductCustomer = null;
        String trackCustomerProductCustomerName = null;
        boolean hasCustomerName = false;
        String trackCustomerProductCustomerMobile = null;
        String customerNameMobileText = null;
        String customerMobileDefaultText = null;
        String customerText = null;
        TrackResult trackLatestTrackResult = null;
        Result trackLatestTrackResultResult = null;
        Result.Settings trackLatestTrackResultResultSettings = null;
        Result.Settings.Color trackLatestTrackResultResultSettingsColor = null;
        String trackLatestTrackResultResultSettingsColorDarkCode = null;
        int parseColorTrackLatestTrackResultResultSettingsColorDarkCode = 0;
        String trackLatestTrackResultResultName = null;
        boolean hasResultName = false;
        String resultNameText = null;
        String trackLatestTrackResultText = null;

        // 0x1ff covers every bit a setter, observer or invalidateAll can set; the branch-choice
        // bits 0x200 to 0x1000 are only ever added inside this method.
        if ((dirtyFlags & 0x1ffL) != 0) {


            if ((dirtyFlags & 0x102L) != 0) {

                    if (track != null) {
                        // read track.createdAt
                        trackCreatedAt = track.getCreatedAt();
                    }
            }
            // Example: a whole-object change on Customer sets 0x20, which matches 0x137 and 0x126
            // but not 0x117 or 0x1ca, so customerProduct and customer are reread and only
            // textView6 is rewritten.
            if ((dirtyFlags & 0x137L) != 0) {

                    if (track != null) {
                        // read track.customerProduct
                        trackCustomerProduct = track.getCustomerProduct();
                    }
                    // Re-registering id 2 whenever the link is reread points the observer at
                    // whichever CustomerProduct the track now holds, so changes to a replaced
                    // object are still seen.
                    updateRegistration(2, trackCustomerProduct);


                if ((dirtyFlags & 0x117L) != 0) {

                        if (trackCustomerProduct != null) {
                            // read track.customerProduct.product
                            trackCustomerProductProduct = trackCustomerProduct.getProduct();
                        }
                        // Ids 4 and 0 are re-pointed the same way, so replacing the product also
                        // moves the category observer.
                        updateRegistration(4, trackCustomerProductProduct);


                        if (trackCustomerProductProduct != null) {
                            // read track.customerProduct.product.category
                            trackCustomerProductProductCategory = trackCustomerProductProduct.getCategory();
                            // read track.customerProduct.product.name
                            trackCustomerProductProductName = trackCustomerProductProduct.getName();
                        }
                        updateRegistration(0, trackCustomerProductProductCategory);


                        if (trackCustomerProductProductCategory != null) {
                            // read track.customerProduct.product.category.name
                            trackCustomerProductProductCategoryName = trackCustomerProductProductCategory.getName();
                        }

                        // Either name may be null here when the product or category is missing,
                        // and the format call then receives that null.
                        productCategoryText = mboundView3.getResources().getString(R.string.format_track_product_category, trackCustomerProductProductName, trackCustomerProductProductCategoryName);
                }
                if ((dirtyFlags & 0x126L) != 0) {

                        if (trackCustomerProduct != null) {
                            // read track.customerProduct.customer
                            trackCustomerProductCustomer = trackCustomerProduct.getCustomer();
                        }
                        updateRegistration(5, trackCustomerProductCustomer);


                        if (trackCustomerProductCustomer != null) {
                            // read track.customerProduct.customer.name
                            trackCustomerProductCustomerName = trackCustomerProductCustomer.getName();
                        }


                        // TextUtils.isEmpty treats null and an empty name alike, so both take the
                        // default-text path.
                        hasCustomerName = !TextUtils.isEmpty(trackCustomerProductCustomerName);
                    // The choice is recorded in the local bits 0x1000 (has a name) and 0x800 (no
                    // name), which the later block uses to format only the string that will be
                    // shown.
                    if((dirtyFlags & 0x126L) != 0) {
                        if(hasCustomerName) {
                                dirtyFlags |= 0x1000L;
                        }
                        else {
                                dirtyFlags |= 0x800L;
                        }
                    }
                }
            }
            // Mask 0x1ca is the union of the three result masks below, so the chain down to the
            // colour is read whenever any of them needs it.
            if ((dirtyFlags & 0x1caL) != 0) {

                    if (track != null) {
                        // read track.latestTrackResult
                        trackLatestTrackResult = track.getLatestTrackResult();
                    }
                    updateRegistration(3, trackLatestTrackResult);


                    if (trackLatestTrackResult != null) {
                        // read track.latestTrackResult.result
                        trackLatestTrackResultResult = trackLatestTrackResult.getResult();
                    }
                    updateRegistration(6, trackLatestTrackResultResult);


                    if (trackLatestTrackResultResult != null) {
                        // read track.latestTrackResult.result.settings
                        trackLatestTrackResultResultSettings = trackLatestTrackResultResult.getSettings();
                    }


                    if (trackLatestTrackResultResultSettings != null) {
                        // read track.latestTrackResult.result.settings.color
                        trackLatestTrackResultResultSettingsColor = trackLatestTrackResultResultSettings.color;
                    }
                    updateRegistration(7, trackLatestTrackResultResultSettingsColor);


                    if (trackLatestTrackResultResultSettingsColor != null) {
                        // read track.latestTrackResult.result.settings.color.darkCode
                        trackLatestTrackResultResultSettingsColorDarkCode = trackLatestTrackResultResultSettingsColor.getDarkCode();
                    }
                    // Recomputed for mask 0x1ca, that is any change along track,
                    // latestTrackResult, result or color. A missing colour keeps 0.
                    if (trackLatestTrackResultResultSettingsColorDarkCode != null) {
                        // Color.parseColor accepts forms such as "#RRGGBB", so "#FF0000" gives
                        // 0xFFFF0000; a string it cannot parse throws IllegalArgumentException.
                        parseColorTrackLatestTrackResultResultSettingsColorDarkCode = Color.parseColor(trackLatestTrackResultResultSettingsColorDarkCode);
                    }

                // Example: a new Result on the latest track result sets 0x40, which matches 0x14a
                // and 0x1ca but not 0x10a, so the name and colour of mboundView4 are refreshed
                // while mboundView5 keeps its text.
                if ((dirtyFlags & 0x14aL) != 0) {

                        if (trackLatestTrackResultResult != null) {
                            // read track.latestTrackResult.result.name
                            trackLatestTrackResultResultName = trackLatestTrackResultResult.getName();
                        }


                        hasResultName = !TextUtils.isEmpty(trackLatestTrackResultResultName);
                    if((dirtyFlags & 0x14aL) != 0) {
                        if(hasResultName) {
                                dirtyFlags |= 0x400L;
                        }
                        else {
                                dirtyFlags |= 0x200L;
                        }
                    }

                        // fall back to the default name when the result has none
                        resultNameText = hasResultName ? trackLatestTrackResultResultName : mboundView4.getResources().getString(R.string.track_result_name_default);
                }
                if ((dirtyFlags & 0x10aL) != 0) {

                        if (trackLatestTrackResult != null) {
                            // read track.latestTrackResult.text
                            trackLatestTrackResultText = trackLatestTrackResult.getText();
                        }
                }
            }
        }
        // Entered only when one of the customer-name bits was set above, so the customer read in
        // that block is the one whose mobile is fetched.
        if ((dirtyFlags & 0x1800L) != 0) {

                if (trackCustomerProductCustomer != null) {
                    // read track.customerProduct.customer.mobile
                    trackCustomerProductCustomerMobile = trackCustomerProductCustomer.getMobile();
                }
                // Exactly one of 0x1000 and 0x800 is set in a pass, so only one resource string is
                // formatted.
                if ((dirtyFlags & 0x1000L) != 0) {
                    customerNameMobileText = textView6.getResources().getString(R.string.format_track_name_mobile, trackCustomerProductCustomerName, trackCustomerProductCustomerMobile);
                }
                if ((dirtyFlags & 0x800L) != 0) {
                    customerMobileDefaultText = textView6.getResources().getString(R.string.format_track_name_mobile_default, trackCustomerProductCustomerMobile);
                }
        }
        if ((dirtyFlags & 0x126L) != 0) {
                // hasCustomerName and both texts are only computed under mask 0x126, so testing
                // the same mask guarantees they belong to this pass.
                customerText = hasCustomerName ? customerNameMobileText : customerMobileDefaultText;
        }
        // batch finished
        if((dirtyFlags & 0x102L) != 0) {

            DateUI.setSimpleDate(this.mboundView2, trackCreatedAt);
        }
        if((dirtyFlags & 0x117L) != 0) {

            TextViewBindingAdapter.setText(this.mboundView3, productCategoryText);
        }
        if((dirtyFlags & 0x10aL) != 0) {

            // Order matters for mboundView4: TrackUI.setTrackResult runs before the name text is
            // set below, so when both masks match, the name is the last text this method writes.
            TrackUI.setTrackResult(this.mboundView4, trackLatestTrackResult);
            TextViewBindingAdapter.setText(this.mboundView5, trackLatestTrackResultText);
        }
        if((dirtyFlags & 0x14aL) != 0) {

            TextViewBindingAdapter.setText(this.mboundView4, resultNameText);
        }
        if((dirtyFlags & 0x1caL) != 0) {

            // This is also reached for colour-only changes, so a missing colour resets the text
            // colour to 0 instead of keeping the previous one.
            this.mboundView4.setTextColor(parseColorTrackLatestTrackResultResultSettingsColorDarkCode);
        }
        if((dirtyFlags & 0x126L) != 0) {

            TextViewBindingAdapter.setText(this.textView6, customerText);
        }
    }
}
