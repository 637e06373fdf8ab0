package ir.elteto.ava.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;

import ir.elteto.ava.BR;
import ir.elteto.ava.R;
import ir.elteto.ava.models.TrackResult;

/**
 * Keeps TrackResult.text and etText in step in both directions. The chips, the error line and the
 * buttons are only looked up by id.
 */
public class LayoutCreateTrackResultBindingImpl extends LayoutCreateTrackResultBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 2 to 5 follow the root (0) and etText (1), so mapBindings needs 6 slots.
        sViewsWithIds.put(R.id.chipGroup, 2);
        sViewsWithIds.put(R.id.tvError, 3);
        sViewsWithIds.put(R.id.btnSubmit, 4);
        sViewsWithIds.put(R.id.btnCancel, 5);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // Inverse Binding Event Handlers
    private InverseBindingListener etTextandroidTextAttrChanged = new InverseBindingListener() {
        // Copies the typed text into the trackResult. With no trackResult set the edit is dropped.
        @Override
        public void onChange() {
            // Inverse of trackResult.text
            String textJavaLangStringTrimmed = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(etText);
            TrackResult TrackResultJavaLangObjectNull = mTrackResult;
            boolean TrackResultJavaLangObjectNullJavaLangObjectNull = (TrackResultJavaLangObjectNull) != (null);
            // trackResult != null
            if (TrackResultJavaLangObjectNullJavaLangObjectNull) {
                // trackResult.setText(textJavaLangStringTrimmed)
                TrackResultJavaLangObjectNull.setText(((java.lang.String) (textJavaLangStringTrimmed)));
            }
        }
    };
    // End Inverse Binding Event Handlers

    // variable values
    private long mDirtyFlags = -1L;

    public LayoutCreateTrackResultBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private LayoutCreateTrackResultBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field, the observable trackResult, which setTrackResult registers under id 0.
        super(bindingComponent, root, 1
            , (com.google.android.material.button.MaterialButton) bindings[5]
            , (ir.selmevik.progressbutton.widget.NormalProgressButton) bindings[4]
            , (com.google.android.material.chip.ChipGroup) bindings[2]
            , (com.google.android.material.textfield.TextInputEditText) bindings[1]
            , (android.widget.TextView) bindings[3]
            );
        this.etText.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the "all" bit and the only one that attaches the text watcher.
                mDirtyFlags = 0x2L;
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
        // 28 is the binding id of the trackResult variable
        if (BR.trackResult == variableId) {
            setTrackResult((ir.elteto.ava.models.TrackResult) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setTrackResult(@Nullable ir.elteto.ava.models.TrackResult TrackResult) {
        updateRegistration(0, TrackResult);
        this.mTrackResult = TrackResult;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.trackResult);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeTrackResult((ir.elteto.ava.models.TrackResult) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTrackResult(ir.elteto.ava.models.TrackResult TrackResult, int fieldId) {
        // 0 means all properties changed; text is not bindable on its own
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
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
        ir.elteto.ava.models.TrackResult TrackResult = mTrackResult;
        java.lang.String textTrackResult = null;

        if ((dirtyFlags & 0x3L) != 0) {



                if (TrackResult != null) {
                    // read trackResult.text
                    textTrackResult = TrackResult.getText();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etText, textTrackResult);
        }
        if ((dirtyFlags & 0x2L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etText, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etTextandroidTextAttrChanged);
        }
    }
}
