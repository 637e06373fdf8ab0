/*
 * Implements the SMS variable card binding by locating the card, the input layout and the text
 * field; no view is filled from the SmsVar. setSmsVar only stores the object, and executeBindings
 * only clears mDirtyFlags. The bits set by invalidateAll and onChangeSmsVar therefore end in a
 * pass that writes nothing to the views.
 */
package ir.elteto.ava.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import ir.elteto.ava.BR;
import ir.elteto.ava.R;
import ir.elteto.ava.models.SmsVar;

public class CardSmsVarBindingImpl extends CardSmsVarBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // tilVar goes to slot 1 and etVar to slot 2; the constructor's casts read the same
        // indices, so changing one side without the other mismatches the types.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tilVar, 1);
        sViewsWithIds.put(R.id.etVar, 2);
    }

    public CardSmsVarBindingImpl(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: the card in slot 0 and the two views found by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private CardSmsVarBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 sets up one observation slot, though setSmsVar registers
        // nothing in it.
        super(bindingComponent, root, 1
            , (androidx.cardview.widget.CardView) bindings[0]
            , (com.google.android.material.textfield.TextInputEditText) bindings[2]
            , (com.google.android.material.textfield.TextInputLayout) bindings[1]
            );
        // Only the card has its tag cleared.
        this.cvSmsVar.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Setting 0x2 makes hasPendingBindings return true until the next executeBindings.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.smsVar == variableId) {
            setSmsVar((SmsVar) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setSmsVar(@Nullable SmsVar SmsVar) {
        // The object is stored without setting a flag or asking for a rebind, so
        // hasPendingBindings is unchanged.
        this.mSmsVar = SmsVar;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only case; any other slot returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeSmsVar((SmsVar) object, fieldId);
        }
        return false;
    }
    private boolean onChangeSmsVar(SmsVar SmsVar, int fieldId) {
        // field id 0 stands for a change of the whole object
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
        // Resetting the flags makes hasPendingBindings return false afterwards.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): smsVar
        flag 1 (0x2L): null
    flag mapping end*/
}
