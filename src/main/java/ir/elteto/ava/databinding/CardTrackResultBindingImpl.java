/*
 * Binds one track-result card: the result's name in its dark colour, the creation date and time,
 * the free text, and the card background in the result colour. setTrackResult and the observers on
 * the result and its colour set bits in mDirtyFlags and request a rebind. executeBindings takes
 * and clears the bits under the lock, rereads the chain from trackResult down to the colour,
 * re-registers observers on the objects it finds, and writes only the views whose masks match. The
 * local field ids passed to updateRegistration and handled in onFieldChange must stay in step.
 */
package ir.elteto.ava.databinding;

import android.graphics.Color;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import ir.elteto.ava.BR;
import ir.elteto.ava.R;
import ir.elteto.ava.models.Result;
import ir.elteto.ava.models.TrackResult;
import ir.elteto.ava.models.ui.DateUI;
import ir.elteto.ava.models.ui.TrackUI;

/**
 * Local field ids 0, 1 and 2 stand for the colour, the Result and the TrackResult, with dirty bits
 * 0x1, 0x2 and 0x4; 0x8 marks a full rebind.
 */
public class CardTrackResultBindingImpl extends CardTrackResultBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // divider2 has no binding expression and sits in slot 4, after the card and the three
        // bound text views in slots 0 to 3.
        sViewsWithIds.put(R.id.divider2, 4);
    }
    // one bit per observed object, 0x8 requests a full rebind
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;

    public CardTrackResultBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 5 is the size of the view array, one past slot 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private CardTrackResultBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 is the local field count, matching ids 0 to 2.
        super(bindingComponent, root, 3
            , (androidx.cardview.widget.CardView) bindings[0]
            , (android.view.View) bindings[4]
            );
        // initialize components
        this.cvTrackResult.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites all bits, including the initial -1, with 0x8; every mask in
                // executeBindings contains 0x8, so each view is rewritten.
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
        boolean variableSet = true;
        // Any other variable id is refused with false.
        if (BR.trackResult == variableId) {
            setTrackResult((ir.elteto.ava.models.TrackResult) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setTrackResult(@Nullable ir.elteto.ava.models.TrackResult TrackResult) {
        // Observing the new TrackResult under id 2 routes its whole-object changes to
        // onChangeTrackResult.
        updateRegistration(2, TrackResult);
        this.mTrackResult = TrackResult;
        synchronized(this) {
            // 0x4 is in all three masks, so a new TrackResult refreshes every view.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.trackResult);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Case numbers are the ids passed to updateRegistration; only BR._all notifications set a
        // bit, and a single-property notification returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeTrackResultResultSettingsColor((ir.elteto.ava.models.Result.Settings.Color) object, fieldId);
            case 1 :
                return onChangeTrackResultResult((ir.elteto.ava.models.Result) object, fieldId);
            case 2 :
                return onChangeTrackResult((ir.elteto.ava.models.TrackResult) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTrackResultResultSettingsColor(ir.elteto.ava.models.Result.Settings.Color TrackResultResultSettingsColor, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeTrackResultResult(ir.elteto.ava.models.Result TrackResultResult, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeTrackResult(ir.elteto.ava.models.TrackResult TrackResult, int fieldId) {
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
        // Copying and clearing the flags under the lock lets changes made during the write phase
        // set bits for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        TrackResult trackResult = mTrackResult;
        String trackResultResultSettingsColorDarkCode = null;
        String trackResultText = null;
        int parseColorTrackResultResultSettingsColorCode = 0;
        int parseColorTrackResultResultSettingsColorDarkCode = 0;
        String trackResultResultName = null;
        Result trackResultResult = null;
        Result.Settings trackResultResultSettings = null;
        String trackResultCreatedAt = null;
        String trackResultResultSettingsColorCode = null;
        Result.Settings.Color trackResultResultSettingsColor = null;

        if ((dirtyFlags & 0xfL) != 0) {


            if ((dirtyFlags & 0xcL) != 0) {

                    if (trackResult != null) {
                        // read trackResult.text
                        trackResultText = trackResult.getText();
                        // read trackResult.createdAt
                        trackResultCreatedAt = trackResult.getCreatedAt();
                    }
            }

                    // The chain from the result to the colour is read for any dirty bit because
                    // both colours below depend on it; a null link leaves the later values null
                    // and the colours at 0.
                    if (trackResult != null) {
                        // read trackResult.result
                        trackResultResult = trackResult.getResult();
                    }
                    // Re-registering ids 1 and 0 here moves the observers to the Result and colour
                    // now reachable, so a replaced Result is followed.
                    updateRegistration(1, trackResultResult);


                    if (trackResultResult != null) {
                        // read trackResult.result.settings
                        trackResultResultSettings = trackResultResult.getSettings();
                    }


                    if (trackResultResultSettings != null) {
                        // read trackResult.result.settings.color
                        trackResultResultSettingsColor = trackResultResultSettings.color;
                    }
                    updateRegistration(0, trackResultResultSettingsColor);


                    if (trackResultResultSettingsColor != null) {
                        // read trackResult.result.settings.color.darkCode
                        trackResultResultSettingsColorDarkCode = trackResultResultSettingsColor.getDarkCode();
                        // read trackResult.result.settings.color.code
                        trackResultResultSettingsColorCode = trackResultResultSettingsColor.code;
                    }

                    // read Color.parseColor(trackResult.result.settings.color.darkCode); a missing
                    // colour keeps 0
                    if (trackResultResultSettingsColorDarkCode != null) {
                        parseColorTrackResultResultSettingsColorDarkCode = Color.parseColor(trackResultResultSettingsColorDarkCode);
                    }
                    // read Color.parseColor(trackResult.result.settings.color.code)
                    if (trackResultResultSettingsColorCode != null) {
                        // Color.parseColor throws IllegalArgumentException on a string it cannot
                        // parse; a code of "#336699" gives 0xFF336699 for the card background, and
                        // with no code the value stays 0.
                        parseColorTrackResultResultSettingsColorCode = Color.parseColor(trackResultResultSettingsColorCode);
                    }


            // Example: a whole-object change on the Result sets 0x2, which matches 0xe and 0xf but
            // not 0xc, so the name and both colours are refreshed while the date, the text and the
            // TrackUI output stay.
            if ((dirtyFlags & 0xeL) != 0) {

                    if (trackResultResult != null) {
                        // read trackResult.result.name
                        trackResultResultName = trackResultResult.getName();
                    }
            }
        }
        // batch finished
        if((dirtyFlags & 0xfL) != 0) {

            // Both colours are applied for any dirty bit, matching the read above.
            this.cvTrackResult.setCardBackgroundColor(parseColorTrackResultResultSettingsColorCode);
            // A colour-only change (0x1) reaches only this block, so the date, text and name are
            // left as they were.
            this.mboundView1.setTextColor(parseColorTrackResultResultSettingsColorDarkCode);
        }
        if((dirtyFlags & 0xcL) != 0) {

            // TrackUI.setTrackResult runs before the name is set below on the same view, so on a
            // full pass the name is the last text this method writes to mboundView1.
            TrackUI.setTrackResult(this.mboundView1, trackResult);
            // This card shows date and time through DateUI.setSimpleDateTime, where the track card
            // uses the date-only setSimpleDate.
            DateUI.setSimpleDateTime(this.mboundView2, trackResultCreatedAt);
            TextViewBindingAdapter.setText(this.mboundView3, trackResultText);
        }
        if((dirtyFlags & 0xeL) != 0) {

            TextViewBindingAdapter.setText(this.mboundView1, trackResultResultName);
        }
    }
}
