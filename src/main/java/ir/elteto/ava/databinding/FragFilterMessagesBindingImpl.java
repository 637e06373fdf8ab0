/*
 * Binds a Filter.Message to the filter form in both directions for the title. Model changes reach
 * the title field through dirty bits and executeBindings, and text typed into the field goes back
 * through an inverse listener. setFilter registers the filter as observable slot 0, so its
 * property notifications arrive in onFieldChange: any change sets bit 0x1, and a title change sets
 * 0x2. invalidateAll sets 0x4, the bit that also installs the text watcher, so the watcher is
 * attached on the first pass after construction. mDirtyFlags is shared and guarded by the instance
 * lock.
 */
package ir.elteto.ava.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import ir.elteto.ava.BR;
import ir.elteto.ava.R;

public class FragFilterMessagesBindingImpl extends FragFilterMessagesBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // These four views are found by id into slots 3 to 6; only the root, the title field and
        // the frame are found by binding tags.
        sViewsWithIds.put(R.id.progressReceiver, 3);
        sViewsWithIds.put(R.id.tilTitle, 4);
        sViewsWithIds.put(R.id.tilReceiver, 5);
        sViewsWithIds.put(R.id.etReceiver, 6);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.FrameLayout mboundView2;
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener etTitleandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // The watcher installed in executeBindings calls this whenever the title text changes.
        @Override
        public void onChange() {
            // Inverse of filter.title
            //         is filter.setTitle((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(etTitle);
            // localize variables for thread safety
            // filter
            ir.elteto.ava.models.Filter.Message filter = mFilter;
            // filter != null
            boolean filterJavaLangObjectNull = (filter) != (null);
            // With no filter set, the typed text is dropped; nothing is stored until setFilter
            // supplies a target.
            if (filterJavaLangObjectNull) {
                // filter.setTitle((java.lang.String) callbackArg_0)
                filter.setTitle(callbackArg_0);
            }
        }
    };

    public FragFilterMessagesBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private FragFilterMessagesBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field, the filter itself, is watched for property changes.
        super(bindingComponent, root, 1
            , (androidx.appcompat.widget.AppCompatAutoCompleteTextView) bindings[6]
            , (com.google.android.material.textfield.TextInputEditText) bindings[1]
            , (android.view.View) bindings[3]
            , (com.google.android.material.textfield.TextInputLayout) bindings[5]
            , (com.google.android.material.textfield.TextInputLayout) bindings[4]
            );
        this.etTitle.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.FrameLayout) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // The inverse listener field is already initialized here, so the pass this schedules can
        // attach it.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the full-invalidation bit and the only bit that installs the text
                // watcher.
                mDirtyFlags = 0x4L;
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
        if (BR.filter == variableId) {
            setFilter((ir.elteto.ava.models.Filter.Message) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setFilter(@Nullable ir.elteto.ava.models.Filter.Message Filter) {
        // Moves the observer from the previous filter to the new one; passing null only
        // unregisters the old one.
        updateRegistration(0, Filter);
        this.mFilter = Filter;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.filter);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId)  {
        switch (localFieldId) {
            case 0 :
                // Slot 0 is the only registered field, so every other slot id returns false.
                return onChangeFilter((ir.elteto.ava.models.Filter.Message) object, fieldId);
        }
        return false;
    }
    private boolean onChangeFilter(ir.elteto.ava.models.Filter.Message Filter, int fieldId) {
        // BR._all marks the whole filter changed (0x1) and BR.title marks just the title (0x2);
        // returning true lets the base schedule a rebind, and other properties are ignored.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == BR.title) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String filterTitle = null;
        ir.elteto.ava.models.Filter.Message filter = mFilter;

        // The mask 0x7 takes in all three bits, so a filter swap, a title change or a full
        // invalidation each re-reads the title.
        if ((dirtyFlags & 0x7L) != 0) {



                if (filter != null) {
                    // read filter.title
                    filterTitle = filter.getTitle();
                }
        }
        // Typing writes filter.title, whose notification can bring the same text back here; the
        // adapter's setText skips unchanged text, so the field and its cursor are left alone.
        if ((dirtyFlags & 0x7L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etTitle, filterTitle);
        }
        // Only a full invalidation reaches here, so the watcher is not re-added on ordinary model
        // changes; the three null callbacks leave only the inverse listener active.
        if ((dirtyFlags & 0x4L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etTitle, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etTitleandroidTextAttrChanged);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): filter
        flag 1 (0x2L): filter.title
        flag 2 (0x4L): null
    flag mapping end*/
}
