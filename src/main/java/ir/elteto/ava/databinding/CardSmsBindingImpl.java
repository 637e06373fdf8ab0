/*
 * Fills an SMS card with the text and date of one Sms and watches that Sms for changes. setSms
 * registers the object in observation slot 0 and sets flag 0x1. A whole-object change reported
 * through onFieldChange sets the same flag, and invalidateAll sets 0x2. executeBindings clears the
 * flags under the lock and, when either bit is set, writes the text into the first bound view and
 * passes the date string to DateUI for the second.
 */
package ir.elteto.ava.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import ir.elteto.ava.BR;
import ir.elteto.ava.R;
import ir.elteto.ava.models.Sms;
import ir.elteto.ava.models.ui.DateUI;

public class CardSmsBindingImpl extends CardSmsBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Only the divider is found by id, in slot 3; slot 0 is the card and slots 1 and 2 are the
        // bound text views.
        sViewsWithIds.put(R.id.divider2, 3);
    }
    // views
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;

    public CardSmsBindingImpl(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private CardSmsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 gives one observation slot, which setSms uses for the Sms.
        super(bindingComponent, root, 1
            , (androidx.cardview.widget.CardView) bindings[0]
            , (android.view.View) bindings[3]
            );
        this.cvSMS.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        if (BR.sms == variableId) {
            setSms((Sms) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setSms(@Nullable Sms Sms) {
        // Registration comes first, so the previous Sms stops being watched and changes on the new
        // one reach onFieldChange as slot 0.
        updateRegistration(0, Sms);
        this.mSms = Sms;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.sms);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only registered slot; any other slot returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeSms((Sms) object, fieldId);
        }
        return false;
    }
    private boolean onChangeSms(Sms Sms, int fieldId) {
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
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ir.elteto.ava.models.Sms sms = mSms;
        java.lang.String smsDate = null;
        java.lang.String smsText = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // A null sms leaves both strings null, so the text view is cleared and DateUI
                // receives null.
                if (sms != null) {
                    // read sms.date
                    smsDate = sms.getDate();
                    // read sms.text
                    smsText = sms.getText();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, smsText);
            // The raw date string is passed unformatted; DateUI decides how it is shown.
            DateUI.setSimpleDateTime(this.mboundView2, smsDate);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): sms
        flag 1 (0x2L): null
    flag mapping end*/
}
