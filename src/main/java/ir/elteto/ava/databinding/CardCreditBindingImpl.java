/*
 * Shows one Customer.Credit on a card: the transaction amount through RegUI.setAmount, its date
 * and time through DateUI, and the comment text. Setting the credit sets bit 0x1 and requests a
 * rebind, and executeBindings follows credit, transaction and comment with a null check at each
 * step. Nothing inside the credit is observed, so later changes to its transaction appear only
 * after setCredit or invalidateAll.
 */
package ir.elteto.ava.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import ir.elteto.ava.BR;

/**
 * Binds one Customer.Credit to a card showing its transaction's amount, date and comment.
 */
public class CardCreditBindingImpl extends CardCreditBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // No id lookups: the card and its three text views all come from layout tags.
        sViewsWithIds = null;
    }
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;

    public CardCreditBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: 0 is the card and 1 to 3 are the text views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private CardCreditBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observed fields, so onFieldChange has nothing to report.
        super(bindingComponent, root, 0
            , (androidx.cardview.widget.CardView) bindings[0]
            );
        this.cvCredit.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        // The first pass runs with a null credit, showing an amount of 0, a date of 0 and no
        // comment.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 falls inside the 0x3 mask, so a full invalidate rewrites all three views.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts, and the flags start fully set, so the binding reports pending
            // work from creation.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 4 is the id of the credit variable
        if (BR.credit == variableId) {
            // Throws ClassCastException if this id is given a value that is not a Customer.Credit.
            setCredit((ir.elteto.ava.models.Customer.Credit) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setCredit(@Nullable ir.elteto.ava.models.Customer.Credit Credit) {
        // Only stored; the credit is not registered for change callbacks.
        this.mCredit = Credit;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.credit);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Bits are taken and cleared together under the lock, so a setCredit during this pass
            // triggers another one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ir.elteto.ava.models.Customer.Credit credit = mCredit;
        ir.elteto.ava.models.Customer.Transaction creditTransaction = null;
        ir.elteto.ava.models.Customer.Transaction.Comment creditTransactionComment = null;
        java.lang.String creditTransactionCommentText = null;
        int androidxDatabindingViewDataBindingSafeUnboxCreditTransactionAmount = 0;
        // Example: a credit whose transaction has no comment shows the real amount and date with
        // null comment text; a null credit leaves all three defaults.
        long creditTransactionDate = 0;

        if ((dirtyFlags & 0x3L) != 0) {



                if (credit != null) {
                    // read credit.transaction
                    creditTransaction = credit.getTransaction();
                }


                if (creditTransaction != null) {
                    // read credit.transaction.amount
                    androidxDatabindingViewDataBindingSafeUnboxCreditTransactionAmount = creditTransaction.getAmount();
                    // read credit.transaction.date
                    creditTransactionDate = creditTransaction.getDate();
                    // read credit.transaction.comment
                    creditTransactionComment = creditTransaction.getComment();
                }


                // Comment text is read only when both a transaction and its comment exist.
                if (creditTransactionComment != null) {
                    // read credit.transaction.comment.text
                    creditTransactionCommentText = creditTransactionComment.getText();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Passes the raw int and long on to RegUI and DateUI rather than preformatted strings.
            ir.elteto.ava.models.ui.RegUI.setAmount(this.mboundView1, androidxDatabindingViewDataBindingSafeUnboxCreditTransactionAmount);
            ir.elteto.ava.models.ui.DateUI.setSimpleDateTime(this.mboundView2, creditTransactionDate);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, creditTransactionCommentText);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): credit
        flag 1 (0x2L): null
    flag mapping end*/
}
