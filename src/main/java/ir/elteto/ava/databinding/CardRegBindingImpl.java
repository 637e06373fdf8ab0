/*
 * Binds a Reg model onto a card layout. The public constructor maps the inflated view tree into a
 * seven-slot array, passes the card, the divider and one text view to the base class, and keeps
 * four more text views itself. setReg stores the model, marks bit 0x1 dirty and asks for a rebind.
 * executeBindings then takes a copy of the flags and clears them under the object's lock, reads
 * date, course, department, amount, name and mobile from the model, and writes them to five text
 * views. The name-and-mobile text uses one of two format strings, chosen by whether the name is
 * empty.
 */
package ir.elteto.ava.databinding;

import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import ir.elteto.ava.BR;
import ir.elteto.ava.R;
import ir.elteto.ava.models.ui.DateUI;
import ir.elteto.ava.models.ui.RegUI;

public class CardRegBindingImpl extends CardRegBinding  {

    /**
     * No included layouts are mapped, so this stays null.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Only divider2 is found by its id, and it lands in slot 6 of the bindings array; slots 0
        // to 5 hold the other mapped views, as the private constructor reads them.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.divider2, 6);
    }
    // views
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.TextView mboundView4;
    @NonNull
    private final android.widget.TextView mboundView5;

    public CardRegBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 7 is the length of the bindings array, one slot for each index 0 to 6 that the private
        // constructor reads.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private CardRegBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observable local fields are registered, so onFieldChange has nothing to react to
        // and always returns false.
        super(bindingComponent, root, 0
            , (androidx.cardview.widget.CardView) bindings[0]
            , (android.view.View) bindings[6]
            , (android.widget.TextView) bindings[1]
            );
        this.cvTrack.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.textView6.setTag(null);
        setRootTag(root);
        // Sets bit 0x2, so the first executeBindings pass writes every view even before any Reg is
        // set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs, so a pending 0x1 is replaced by 0x2; both fall
                // inside the 0x3 mask that executeBindings tests, so no view is skipped.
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

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only BR.reg is accepted; any other id returns false. An object that is not a Reg passed
        // under BR.reg fails at the cast with ClassCastException.
        if (BR.reg == variableId) {
            setReg((ir.elteto.ava.models.Reg) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setReg(@Nullable ir.elteto.ava.models.Reg Reg) {
        this.mReg = Reg;
        synchronized(this) {
            // OR keeps any bits set by earlier calls that no binding pass has consumed yet.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.reg);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    @SuppressWarnings("deprecation")
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and cleared in one locked step, so a setReg that runs during
            // this pass sets bits that the next pass picks up.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String regText = null;
        ir.elteto.ava.models.Reg reg = mReg;
        java.lang.String format = null;
        boolean hasRegName = false;
        int regAmount = 0;
        java.lang.String format1 = null;
        java.lang.String regDep = null;
        java.lang.String regCourse = null;
        java.lang.String regDate = null;
        java.lang.String regMobile = null;
        java.lang.String regName = null;

        // 0x3 covers a new Reg (0x1) and a full invalidate (0x2); either one rewrites all five
        // text views.
        if ((dirtyFlags & 0x3L) != 0) {

            // With a null Reg every string stays null and the amount stays 0, so the views are
            // cleared and RegUI.setAmount receives 0.
            if (reg != null) {
                // read reg.dep
                regDep = reg.getDep();
                // read reg.name
                regName = reg.getName();
                // read reg.course
                regCourse = reg.getCourse();
                // read reg.amount
                regAmount = reg.getAmount();
                // read reg.date
                regDate = reg.getDate();
            }

            // read !android.text.TextUtils.isEmpty(reg.name)
            hasRegName = !TextUtils.isEmpty(regName);
            // The bits 0x8 (name present) and 0x4 (name null or empty) are set only in the local
            // copy and only decide which format string is built below; they are never written back
            // to mDirtyFlags.
            if((dirtyFlags & 0x3L) != 0) {
                if(hasRegName) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }
        }
        // batch finished
        if ((dirtyFlags & 0xcL) != 0) {
            // The mobile number is read only when one of the two format branches was chosen.
            if (reg != null) {
                // read reg.mobile
                regMobile = reg.getMobile();
            }
            if ((dirtyFlags & 0x4L) != 0) {
                // read context.getString(R.string.format_track_name_mobile_default, reg.mobile)
                format1 = textView6.getResources().getString(R.string.format_track_name_mobile_default, regMobile);
            }
            if ((dirtyFlags & 0x8L) != 0) {
                // read context.getString(R.string.format_track_name_mobile, reg.name, reg.mobile)
                format = textView6.getResources().getString(R.string.format_track_name_mobile, regName, regMobile);
            }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {
            // The string built for the chosen branch is taken; the other variable is still null.
            if(hasRegName) {
                // read context.getString(R.string.format_track_name_mobile, reg.name, reg.mobile)
                regText = format;
            }
            else {
                // read context.getString(R.string.format_track_name_mobile_default, reg.mobile)
                regText = format1;
            }
            // Date and amount go through DateUI.setSimpleDate and RegUI.setAmount as raw model
            // values; the three plain strings go through TextViewBindingAdapter.setText.
            DateUI.setSimpleDate(this.mboundView2, regDate);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, regCourse);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, regDep);
            RegUI.setAmount(this.mboundView5, regAmount);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textView6, regText);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): reg
        flag 1 (0x2L): null
        flag 2 (0x4L): !android.text.TextUtils.isEmpty(reg.name) ? context.getString(R.string.format_track_name_mobile, reg.name, reg.mobile) : context.getString(R.string.format_track_name_mobile_default, reg.mobile)
        flag 3 (0x8L): !android.text.TextUtils.isEmpty(reg.name) ? context.getString(R.string.format_track_name_mobile, reg.name, reg.mobile) : context.getString(R.string.format_track_name_mobile_default, reg.mobile)
    flag mapping end*/
}
