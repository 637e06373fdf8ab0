/*
 * Runs two-way binding between a Filter.Track and four text fields. setFilter registers the filter
 * under slot 0 and sets bit 0x1. The filter's own notifications set one bit per property: name
 * 0x2, mobile 0x4, national code 0x8 and description 0x10. invalidateAll sets 0x20.
 * executeBindings copies each property into its field when that field's mask matches, and on a
 * 0x20 pass it attaches one text watcher per field. Each watcher writes its field's text back into
 * whichever filter is current at that moment, so the watchers keep working across filter swaps.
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
import ir.elteto.ava.models.Filter;

/**
 * Keeps a Filter.Track and its four text fields (name, mobile, national code, description) in
 * step in both directions. The three dropdowns, their progress views and the layouts are only
 * looked up by id; TracksFilterFrag fills them and sets the ids itself.
 */
public class FragFilterTracksBindingImpl extends FragFilterTracksBinding  {

    /**
     * No included layouts. The id-only views are listed in sViewsWithIds below.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 5 to 17 follow the root (0) and the four bound fields (1 to 4), so mapBindings
        // needs 18 slots. Each number must match its cast in the constructor.
        sViewsWithIds.put(R.id.etCategory, 5);
        sViewsWithIds.put(R.id.etProduct, 6);
        sViewsWithIds.put(R.id.etResult, 7);
        sViewsWithIds.put(R.id.includeProgressCategory, 8);
        sViewsWithIds.put(R.id.includeProgressProduct, 9);
        sViewsWithIds.put(R.id.includeProgressResult, 10);
        sViewsWithIds.put(R.id.tilCategory, 11);
        sViewsWithIds.put(R.id.tilDesc, 12);
        sViewsWithIds.put(R.id.tilMobile, 13);
        sViewsWithIds.put(R.id.tilNCode, 14);
        sViewsWithIds.put(R.id.tilName, 15);
        sViewsWithIds.put(R.id.tilProduct, 16);
        sViewsWithIds.put(R.id.tilResult, 17);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // Inverse Binding Event Handlers
    // Each copies its field's text into the filter. If no filter is set, the edit is dropped.
    private InverseBindingListener etNameandroidTextAttrChanged = new InverseBindingListener() {
        // Runs on every text change in etName, through the watcher attached in executeBindings.
        // mFilter is read on each call rather than captured, so after setFilter the edits go to
        // the new filter. If setName reports a name change, the next pass writes the same text
        // back. TextViewBindingAdapter.setText leaves a field alone when its text is equal, which
        // stops the loop there.
        @Override
        public void onChange() {
            // Inverse of filter.name
            String nameJavaLangStringTrimmed = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(etName);
            // filter.setName(nameJavaLangStringTrimmed)
            Filter.Track FilterTrackJavaLangObjectNull = mFilter;
            boolean FilterTrackJavaLangObjectNullJavaLangObjectNull = (FilterTrackJavaLangObjectNull) != (null);
            // filter != null
            if (FilterTrackJavaLangObjectNullJavaLangObjectNull) {
                FilterTrackJavaLangObjectNull.setName(((java.lang.String) (nameJavaLangStringTrimmed)));
            }
        }
    };
    /**
     * Same handler for etMobile and setMobile. If writing back raises BR.mobile, bit 0x4 is set
     * and only etMobile is redrawn.
     */
    private InverseBindingListener etMobileandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of filter.mobile
            String mobileJavaLangStringTrimmed = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(etMobile);
            // filter.setMobile(mobileJavaLangStringTrimmed)
            Filter.Track FilterTrackJavaLangObjectNull = mFilter;
            boolean FilterTrackJavaLangObjectNullJavaLangObjectNull = (FilterTrackJavaLangObjectNull) != (null);
            // filter != null
            if (FilterTrackJavaLangObjectNullJavaLangObjectNull) {
                FilterTrackJavaLangObjectNull.setMobile(((java.lang.String) (mobileJavaLangStringTrimmed)));
            }
        }
    };
    /**
     * Same handler for etNCode. A resulting BR.nationalCode notification sets 0x8, and its mask
     * 0x29 matches no other field.
     */
    private InverseBindingListener etNCodeandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of filter.nationalCode
            String nationalCodeJavaLangStringTrimmed = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(etNCode);
            // filter.setNationalCode(nationalCodeJavaLangStringTrimmed)
            Filter.Track FilterTrackJavaLangObjectNull = mFilter;
            boolean FilterTrackJavaLangObjectNullJavaLangObjectNull = (FilterTrackJavaLangObjectNull) != (null);
            // filter != null
            if (FilterTrackJavaLangObjectNullJavaLangObjectNull) {
                FilterTrackJavaLangObjectNull.setNationalCode(((java.lang.String) (nationalCodeJavaLangStringTrimmed)));
            }
        }
    };
    /**
     * Same handler for etDesc. BR.description sets 0x10, which only mask 0x31 matches.
     */
    private InverseBindingListener etDescandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of filter.description
            String descriptionJavaLangStringTrimmed = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(etDesc);
            // filter.setDescription(descriptionJavaLangStringTrimmed)
            Filter.Track FilterTrackJavaLangObjectNull = mFilter;
            boolean FilterTrackJavaLangObjectNullJavaLangObjectNull = (FilterTrackJavaLangObjectNull) != (null);
            // filter != null
            if (FilterTrackJavaLangObjectNullJavaLangObjectNull) {
                FilterTrackJavaLangObjectNull.setDescription(((java.lang.String) (descriptionJavaLangStringTrimmed)));
            }
        }
    };
    // End Inverse Binding Event Handlers

    // variable values
    private long mDirtyFlags = -1L;

    /**
     * mapBindings fills 18 slots: the root, the four tagged edit texts and the thirteen views
     * listed in sViewsWithIds.
     */
    public FragFilterTracksBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    /**
     * The casts follow the superclass's parameter order, not slot order. etCategory (slot 5) comes
     * first, etDesc (slot 4) second and etName (slot 1) fifth, while mobile is slot 2 and national
     * code slot 3.
     */
    private FragFilterTracksBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field, the observable filter, which setFilter registers under id 0.
        super(bindingComponent, root, 1
            , (androidx.appcompat.widget.AppCompatAutoCompleteTextView) bindings[5]
            , (com.google.android.material.textfield.TextInputEditText) bindings[4]
            , (com.google.android.material.textfield.TextInputEditText) bindings[2]
            , (com.google.android.material.textfield.TextInputEditText) bindings[3]
            , (com.google.android.material.textfield.TextInputEditText) bindings[1]
            , (androidx.appcompat.widget.AppCompatAutoCompleteTextView) bindings[6]
            , (androidx.appcompat.widget.AppCompatAutoCompleteTextView) bindings[7]
            , (android.view.View) bindings[8]
            , (android.view.View) bindings[9]
            , (android.view.View) bindings[10]
            , (com.google.android.material.textfield.TextInputLayout) bindings[11]
            , (com.google.android.material.textfield.TextInputLayout) bindings[12]
            , (com.google.android.material.textfield.TextInputLayout) bindings[13]
            , (com.google.android.material.textfield.TextInputLayout) bindings[14]
            , (com.google.android.material.textfield.TextInputLayout) bindings[15]
            , (com.google.android.material.textfield.TextInputLayout) bindings[16]
            , (com.google.android.material.textfield.TextInputLayout) bindings[17]
            );
        // Only the root and the four tagged fields have binding tags to clear. The id-only views
        // are left as they are.
        this.etDesc.setTag(null);
        this.etMobile.setTag(null);
        this.etNCode.setTag(null);
        this.etName.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // The field's starting value of -1 is overwritten here, so the first pass runs with 0x20
        // instead of every bit set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 is the "all" bit. It lies inside every field mask, and it is the only bit
                // that attaches the text watchers.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    /**
     * True while any bit is waiting for executeBindings.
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
     * Returns false for any id other than BR.filter and changes no state.
     */
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 8 is the binding id of the filter variable
        if (BR.filter == variableId) {
            setFilter((ir.elteto.ava.models.Filter.Track) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Moves the slot-0 listener to the new filter, or drops it for null, and sets 0x1. That bit is
     * in all four field masks, so every field is rewritten on the next pass. The watchers are left
     * in place because 0x20 is not set.
     */
    public void setFilter(@Nullable ir.elteto.ava.models.Filter.Track Filter) {
        updateRegistration(0, Filter);
        this.mFilter = Filter;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.filter);
        super.requestRebind();
    }

    /**
     * Slot 0 is the only slot, so any other id returns false and asks for no rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeFilter((ir.elteto.ava.models.Filter.Track) object, fieldId);
        }
        return false;
    }
    private boolean onChangeFilter(ir.elteto.ava.models.Filter.Track Filter, int fieldId) {
        // 0 means all properties changed. categoryId, productId and resultId are not bound and
        // return false.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        // name
        else if (fieldId == BR.name) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        // mobile
        else if (fieldId == BR.mobile) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        // nationalCode
        else if (fieldId == BR.nationalCode) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        // description
        else if (fieldId == BR.description) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    /**
     * Flags are taken and zeroed under the lock, so bits set during the pass, for example by a
     * watcher writing back, are kept for the next pass. Example: the filter reports
     * BR.nationalCode, so dirtyFlags is 0x8. 0x8 & 0x3f is nonzero, and of the field masks only
     * 0x29 contains 0x8, so only getNationalCode is read and only etNCode is set.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once into a local, so the whole pass uses one filter even if mFilter changes
        // meanwhile.
        ir.elteto.ava.models.Filter.Track Filter = mFilter;
        java.lang.String nameFilterJavaLangString = null;
        java.lang.String mobileFilterJavaLangString = null;
        java.lang.String nationalCodeFilterJavaLangString = null;
        java.lang.String descriptionFilterJavaLangString = null;

        if ((dirtyFlags & 0x3fL) != 0) {



                if (((dirtyFlags & 0x23L) != 0)) {
                        // With no filter all four strings stay null, and the fields receive null.
                        if (Filter != null) {
                            // read filter.name
                            nameFilterJavaLangString = Filter.getName();
                        }
                }
                if (((dirtyFlags & 0x25L) != 0)) {
                        if (Filter != null) {
                            // read filter.mobile
                            mobileFilterJavaLangString = Filter.getMobile();
                        }
                }
                if (((dirtyFlags & 0x29L) != 0)) {
                        if (Filter != null) {
                            // read filter.nationalCode
                            nationalCodeFilterJavaLangString = Filter.getNationalCode();
                        }
                }
                if (((dirtyFlags & 0x31L) != 0)) {
                        if (Filter != null) {
                            // read filter.description
                            descriptionFilterJavaLangString = Filter.getDescription();
                        }
                }
        }
        // batch finished
        if ((dirtyFlags & 0x23L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etName, nameFilterJavaLangString);
        }
        if ((dirtyFlags & 0x25L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etMobile, mobileFilterJavaLangString);
        }
        if ((dirtyFlags & 0x29L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etNCode, nationalCodeFilterJavaLangString);
        }
        if ((dirtyFlags & 0x31L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etDesc, descriptionFilterJavaLangString);
        }
        // The watchers are attached only on a pass that carries 0x20, so a new filter does not
        // add them again.
        if ((dirtyFlags & 0x20L) != 0) {

            // TextViewBindingAdapter.setTextWatcher swaps out the watcher it attached earlier to
            // the same field. The three null callbacks leave only the inverse listener to run
            // after each change.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etName, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etNameandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etMobile, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etMobileandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etNCode, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etNCodeandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etDesc, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etDescandroidTextAttrChanged);
        }
    }
    /* flag mapping
        flag 0 (0x1L): filter
        flag 1 (0x2L): filter.name
        flag 2 (0x4L): filter.mobile
        flag 3 (0x8L): filter.nationalCode
        flag 4 (0x10L): filter.description
        flag 5 (0x20L): null
    flag mapping end*/
}
