/*
 * Shows the four date properties of a Filter.Report in the track and result date edit texts, each
 * passed first through DateUI.getFormattedPersianDate. The binding is one-way: there are no text
 * watchers or inverse listeners, so typed text never flows back into the model. setFilter, model
 * property callbacks and invalidateAll set bits in mDirtyFlags and request a rebind.
 * executeBindings takes and clears those bits and rewrites only the fields whose mask matches.
 */
package ir.elteto.ava.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import ir.elteto.ava.BR;
import ir.elteto.ava.R;

public class FragFilterReportsBindingImpl extends FragFilterReportsBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 6 to 12 of the 13 are found by resource id. Slots 0 to 5 come from binding tags,
        // and those are the views whose tags the constructor clears.
        sViewsWithIds.put(R.id.includeProgressResult, 6);
        sViewsWithIds.put(R.id.tilResult, 7);
        sViewsWithIds.put(R.id.etResult, 8);
        sViewsWithIds.put(R.id.tilTrackFrom, 9);
        sViewsWithIds.put(R.id.tilTrackTo, 10);
        sViewsWithIds.put(R.id.tilResultFrom, 11);
        sViewsWithIds.put(R.id.tilResultTo, 12);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.FrameLayout mboundView1;

    // variable values
    private long mDirtyFlags = -1L;

    public FragFilterReportsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 13 is the total slot count, 0 through 12.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private FragFilterReportsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots map to constructor arguments as follows: etResult 8, etResultFrom 4, etResultTo 5,
        // etTrackFrom 2, etTrackTo 3, includeProgressResult 6, tilResult 7, tilResultFrom 11,
        // tilResultTo 12, tilTrackFrom 9, tilTrackTo 10. The 1 is the single observable slot for
        // the filter.
        super(bindingComponent, root, 1
            , (androidx.appcompat.widget.AppCompatAutoCompleteTextView) bindings[8]
            , (com.google.android.material.textfield.TextInputEditText) bindings[4]
            , (com.google.android.material.textfield.TextInputEditText) bindings[5]
            , (com.google.android.material.textfield.TextInputEditText) bindings[2]
            , (com.google.android.material.textfield.TextInputEditText) bindings[3]
            , (android.view.View) bindings[6]
            , (com.google.android.material.textfield.TextInputLayout) bindings[7]
            , (com.google.android.material.textfield.TextInputLayout) bindings[11]
            , (com.google.android.material.textfield.TextInputLayout) bindings[12]
            , (com.google.android.material.textfield.TextInputLayout) bindings[9]
            , (com.google.android.material.textfield.TextInputLayout) bindings[10]
            );
        this.etResultFrom.setTag(null);
        this.etResultTo.setTag(null);
        this.etTrackFrom.setTag(null);
        this.etTrackTo.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.FrameLayout) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 is the full-refresh bit and is part of all four field masks, so one pass
                // rewrites every date field.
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

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 8 is the binding id of the filter variable
        if (BR.filter == variableId) {
            setFilter((ir.elteto.ava.models.Filter.Report) variable);
        }
        else {
            // Any other id changes nothing and returns false.
            variableSet = false;
        }
            return variableSet;
    }

    public void setFilter(@Nullable ir.elteto.ava.models.Filter.Report Filter) {
        // Moves observable slot 0 to the new filter and drops callbacks from the old one.
        updateRegistration(0, Filter);
        this.mFilter = Filter;
        synchronized(this) {
            // 0x1 belongs to all four field masks, so a new or null filter rewrites every date
            // field.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.filter);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeFilter((ir.elteto.ava.models.Filter.Report) object, fieldId);
        }
        return false;
    }
    /**
     * Each date has its own bit: trackDateFrom 0x2, trackDateTo 0x4, resultDateFrom 0x8,
     * resultDateTo 0x10. BR._all sets 0x1 and so refreshes all four. Unlisted properties return
     * false and trigger no rebind.
     */
    private boolean onChangeFilter(ir.elteto.ava.models.Filter.Report Filter, int fieldId) {
        // 0 means all properties changed
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == BR.trackDateFrom) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == BR.trackDateTo) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == BR.resultDateFrom) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == BR.resultDateTo) {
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
        synchronized(this) {
            // The flags are taken and cleared under the lock, so changes that land during this
            // pass set new bits for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String resultDateFromFilterResultDateFromJavaLangString = null;
        java.lang.String trackDateFromFilterTrackDateFromJavaLangString = null;
        java.lang.String resultDateToFilterResultDateToJavaLangString = null;
        ir.elteto.ava.models.Filter.Report Filter = mFilter;
        java.lang.String trackDateToFilterTrackDateToJavaLangString = null;

        // 0x3f covers all six bits, so this block runs whenever anything is dirty.
        if ((dirtyFlags & 0x3fL) != 0) {



                // 0x31 is 0x20|0x10|0x1. Example: a resultDateTo change alone gives 0x10.
                // 0x10&0x31 is nonzero, so resultDateTo is read and formatted, while 0x10&0x25,
                // 0x10&0x23 and 0x10&0x29 are all 0.
                if (((dirtyFlags & 0x31L) != 0)) {
                        if (Filter != null) {
                            // read filter.resultDateTo
                            resultDateToFilterResultDateToJavaLangString = Filter.getResultDateTo();
                        }
                    // read DateUI.getFormattedPersianDate(filter.resultDateTo)
                    resultDateToFilterResultDateToJavaLangString = ir.elteto.ava.models.ui.DateUI.getFormattedPersianDate(resultDateToFilterResultDateToJavaLangString);
                }
                // 0x25 is 0x20|0x4|0x1 and selects trackDateTo.
                if (((dirtyFlags & 0x25L) != 0)) {
                        if (Filter != null) {
                            // read filter.trackDateTo
                            trackDateToFilterTrackDateToJavaLangString = Filter.getTrackDateTo();
                        }
                    // read DateUI.getFormattedPersianDate(filter.trackDateTo)
                    trackDateToFilterTrackDateToJavaLangString = ir.elteto.ava.models.ui.DateUI.getFormattedPersianDate(trackDateToFilterTrackDateToJavaLangString);
                }
                // 0x23 is 0x20|0x2|0x1 and selects trackDateFrom.
                if (((dirtyFlags & 0x23L) != 0)) {
                        if (Filter != null) {
                            // read filter.trackDateFrom
                            trackDateFromFilterTrackDateFromJavaLangString = Filter.getTrackDateFrom();
                        }
                    // read DateUI.getFormattedPersianDate(filter.trackDateFrom)
                    trackDateFromFilterTrackDateFromJavaLangString = ir.elteto.ava.models.ui.DateUI.getFormattedPersianDate(trackDateFromFilterTrackDateFromJavaLangString);
                }
                // 0x29 is 0x20|0x8|0x1 and selects resultDateFrom. For every date, the formatter
                // is called even when the filter is null, in which case it receives null.
                if (((dirtyFlags & 0x29L) != 0)) {
                        if (Filter != null) {
                            // read filter.resultDateFrom
                            resultDateFromFilterResultDateFromJavaLangString = Filter.getResultDateFrom();
                        }
                    // read DateUI.getFormattedPersianDate(filter.resultDateFrom)
                    resultDateFromFilterResultDateFromJavaLangString = ir.elteto.ava.models.ui.DateUI.getFormattedPersianDate(resultDateFromFilterResultDateFromJavaLangString);
                }
        }
        // batch finished
        if ((dirtyFlags & 0x29L) != 0) {

            // Each setText reuses the mask that decided whether its value was computed, so a field
            // is written only with a freshly formatted value.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etResultFrom, resultDateFromFilterResultDateFromJavaLangString);
        }
        if ((dirtyFlags & 0x31L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etResultTo, resultDateToFilterResultDateToJavaLangString);
        }
        if ((dirtyFlags & 0x23L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etTrackFrom, trackDateFromFilterTrackDateFromJavaLangString);
        }
        if ((dirtyFlags & 0x25L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etTrackTo, trackDateToFilterTrackDateToJavaLangString);
        }
    }
}
