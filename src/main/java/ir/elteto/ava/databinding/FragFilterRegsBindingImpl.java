/*
 * Keeps a two-field form, the name and mobile edit texts, in two-way sync with a Filter.Reg model.
 * setFilter registers the model in observable slot 0. Model property callbacks, setFilter and
 * invalidateAll each set bits in mDirtyFlags and request a rebind. executeBindings then takes and
 * clears those bits and writes only the affected fields. In the other direction, the text watchers
 * attached on a full refresh run the inverse listeners, which copy typed text back into whatever
 * filter is current at that moment.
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

public class FragFilterRegsBindingImpl extends FragFilterRegsBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views found by resource id get fixed slots in the bindings array: the two layouts take
        // slots 3 and 4 of the 5 that mapBindings fills, and the rest come from binding tags.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tilRegName, 3);
        sViewsWithIds.put(R.id.tilRegMobile, 4);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // Inverse Binding Event Handlers
    private InverseBindingListener etRegMobileandroidTextAttrChanged = new InverseBindingListener() {
        // Runs on each text change of etRegMobile once its watcher is attached. The text is stored
        // only when a filter is set, so edits made while mFilter is null reach no model.
        @Override
        public void onChange() {
            // Inverse of filter.mobile
            String mobileJavaLangStringTrimmed = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(etRegMobile);
            // filter.setMobile(mobileJavaLangStringTrimmed)
            Filter.Reg FilterRegJavaLangObjectNull = mFilter;
            // filter.setMobile(mobileJavaLangStringTrimmed)
            boolean FilterRegJavaLangObjectNullJavaLangObjectNull = (FilterRegJavaLangObjectNull) != (null);
            // filter != null
            if (FilterRegJavaLangObjectNullJavaLangObjectNull) {
                // filter.setMobile(mobileJavaLangStringTrimmed)
                FilterRegJavaLangObjectNull.setMobile(((java.lang.String) (mobileJavaLangStringTrimmed)));
            }
        }
    };
    /**
     * Works like the mobile listener but calls setName. Both listeners read mFilter when they
     * fire, so after setFilter their writes go to the new model.
     */
    private InverseBindingListener etRegNameandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of filter.name
            String nameJavaLangStringTrimmed = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(etRegName);
            // filter.setName(nameJavaLangStringTrimmed)
            Filter.Reg FilterRegJavaLangObjectNull = mFilter;
            // filter.setName(nameJavaLangStringTrimmed)
            boolean FilterRegJavaLangObjectNullJavaLangObjectNull = (FilterRegJavaLangObjectNull) != (null);
            // filter != null
            if (FilterRegJavaLangObjectNullJavaLangObjectNull) {
                // filter.setName(nameJavaLangStringTrimmed)
                FilterRegJavaLangObjectNull.setName(((java.lang.String) (nameJavaLangStringTrimmed)));
            }
        }
    };
    // End Inverse Binding Event Handlers

    // variable values
    private long mDirtyFlags = -1L;

    public FragFilterRegsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 5 is the total number of view slots, 0 through 4, that mapBindings fills.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private FragFilterRegsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observable slots the base class tracks; only slot 0, the filter,
        // is used.
        super(bindingComponent, root, 1
            , (com.google.android.material.textfield.TextInputEditText) bindings[2]
            , (com.google.android.material.textfield.TextInputEditText) bindings[1]
            , (com.google.android.material.textfield.TextInputLayout) bindings[4]
            , (com.google.android.material.textfield.TextInputLayout) bindings[3]
            );
        // These views carried tags for mapBindings to find them; once they are mapped, the tags
        // are cleared.
        this.etRegMobile.setTag(null);
        this.etRegName.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Queues the first full pass, so both fields get their initial text and their watchers.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns instead of ORing: 0x8 is the full-refresh bit. Every mask in
                // executeBindings includes it (0xb, 0xd, 0x8), so one pass re-reads both
                // properties and reattaches the watchers.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts, including the -1 start value that the constructor's
            // invalidateAll replaces.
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
            setFilter((ir.elteto.ava.models.Filter.Reg) variable);
        }
        else {
            // Any other id changes nothing and returns false.
            variableSet = false;
        }
            return variableSet;
    }

    public void setFilter(@Nullable ir.elteto.ava.models.Filter.Reg Filter) {
        // Moves listener slot 0 from the old filter to the new one, or empties it for null, so the
        // old model's changes stop marking this binding dirty.
        updateRegistration(0, Filter);
        this.mFilter = Filter;
        synchronized(this) {
            // 0x1 is in both the name mask and the mobile mask, so a new or null filter refreshes
            // both fields.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.filter);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only slot 0 exists. A true result tells the base class that a rebind is needed.
        switch (localFieldId) {
            case 0 :
                return onChangeFilter((ir.elteto.ava.models.Filter.Reg) object, fieldId);
        }
        return false;
    }
    /**
     * BR._all sets 0x1 and refreshes both fields. Name and mobile set 0x2 and 0x4, so only their
     * own field is rewritten. Other property ids return false and cause no rebind.
     */
    private boolean onChangeFilter(ir.elteto.ava.models.Filter.Reg Filter, int fieldId) {
        // 0 means all properties changed
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == BR.name) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == BR.mobile) {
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
        synchronized(this) {
            // The flags are snapshotted and cleared under the lock, so changes that arrive while
            // the views are being written set new bits and trigger the next pass instead of being
            // lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String nameFilterJavaLangString = null;
        ir.elteto.ava.models.Filter.Reg Filter = mFilter;
        java.lang.String mobileFilterJavaLangString = null;

        if ((dirtyFlags & 0xfL) != 0) {



                // 0xb is 0x8|0x2|0x1. Example: a name change alone gives 0x2. 0x2&0xb is 2, so the
                // name is read, while 0x2&0xd is 0, so mobile is skipped. With a null filter the
                // string stays null.
                if (((dirtyFlags & 0xbL) != 0)) {
                        if (Filter != null) {
                            // read filter.name
                            nameFilterJavaLangString = Filter.getName();
                        }
                }
                if (((dirtyFlags & 0xdL) != 0)) {
                        if (Filter != null) {
                            // read filter.mobile
                            mobileFilterJavaLangString = Filter.getMobile();
                        }
                }
        }
        // batch finished
        if ((dirtyFlags & 0xdL) != 0) {

            // Uses the same 0xd mask that decided whether getMobile was read, so the field is
            // written only with a freshly read value.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etRegMobile, mobileFilterJavaLangString);
        }
        if ((dirtyFlags & 0x8L) != 0) {

            // Runs only when 0x8 is set, that is after invalidateAll, and not on ordinary property
            // changes.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etRegMobile, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etRegMobileandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etRegName, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etRegNameandroidTextAttrChanged);
        }
        if ((dirtyFlags & 0xbL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etRegName, nameFilterJavaLangString);
        }
    }
}
