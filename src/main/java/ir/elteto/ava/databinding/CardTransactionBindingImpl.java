/*
 * Binds one transaction model to a card layout. The constructor pulls a card and four text views
 * out of the inflated tree, and setTransaction or invalidateAll records a dirty bit and schedules
 * a rebind. The scheduled executeBindings pass snapshots and clears the dirty bits, then reads
 * amount, date, success and comment text from the model. It writes an amount, a success or failure
 * label with a matching text color, a date-time and the comment text to the views, and sets a
 * matching card background. mDirtyFlags is the shared state, and every access to it happens under
 * the instance lock.
 */
package ir.elteto.ava.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import ir.elteto.ava.BR;
import ir.elteto.ava.R;

public class CardTransactionBindingImpl extends CardTransactionBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.TextView mboundView4;

    public CardTransactionBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root's hierarchy and returns five slots, one per view this layout
        // binds; with no id map and no includes, it finds the views only by their binding tags.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private CardTransactionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local observable fields: the transaction is read once per pass, and later changes
        // inside it do not trigger a rebind on their own.
        super(bindingComponent, root, 0
            , (androidx.cardview.widget.CardView) bindings[0]
            );
        // Clears the binding tags that mapBindings used to find these views, so later lookups on
        // them see null.
        this.cvTransaction.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        setRootTag(root);
        // Starting with a full invalidation makes the first pass fill every view, even before any
        // transaction is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 means a full refresh; it replaces rather than ORs the field, which also
                // discards the all-ones initial value.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts, so either a pending invalidation or an unconsumed setTransaction
            // makes this return true.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the transaction variable id is accepted; any other id returns false and leaves the
        // state unchanged.
        if (BR.transaction == variableId) {
            setTransaction((ir.elteto.ava.models.Customer.Transaction) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setTransaction(@Nullable ir.elteto.ava.models.Customer.Transaction Transaction) {
        this.mTransaction = Transaction;
        synchronized(this) {
            // Bit 0x1 marks the transaction as replaced; ORing it keeps a pending 0x2 from
            // invalidateAll.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.transaction);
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
            // Snapshot and clear under the lock, so a setTransaction that arrives during this pass
            // sets its bit again and gets its own later pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String transactionCommentText = null;
        int transactionSuccess = 0;
        int androidxDatabindingViewDataBindingSafeUnboxTransactionAmount = 0;
        int colorSafeUnboxConvertIntToColorIfCustomationSuccessColorMaterial_green_50ColorMaterial_red_50 = 0;
        int colorSafeUnboxConvertIntToColorIfCustomationSuccessColorMaterial_green_500ColorMaterial_red_500 = 0;
        java.lang.String transactionCommentTextConvertIntToStringIfCustomationSuccessReg_customer_transaction_successfulReg_customer_transaction_unsuccessful = null;
        ir.elteto.ava.models.Customer.Transaction transaction = mTransaction;
        long transactionDate = 0;
        ir.elteto.ava.models.Customer.Transaction.Comment transactionComment = null;

        // 0x3 covers both the transaction bit and the full-invalidation bit, so either one
        // refreshes every view.
        if ((dirtyFlags & 0x3L) != 0) {



                // With a null transaction the defaults stay: amount 0, date 0, no comment and
                // success 0, which selects the failure label and colors below.
                if (transaction != null) {
                    // read transaction.date
                    transactionDate = transaction.getDate();
                    // read transaction.comment
                    transactionComment = transaction.getComment();
                    // read transaction.success
                    transactionSuccess = transaction.getSuccess() ? 1 : 0;
                    // read transaction.amount
                    androidxDatabindingViewDataBindingSafeUnboxTransactionAmount = transaction.getAmount();
                }


                // Sets the success-side bits 0x8, 0x20 and 0x80 or the failure-side bits 0x4, 0x10
                // and 0x40 in the local copy only; the stored flags are not touched.
                if((dirtyFlags & 0x3L) != 0) {
                    if(transactionSuccess != 0) {
                            dirtyFlags |= 0x8L;
                            dirtyFlags |= 0x20L;
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x4L;
                            dirtyFlags |= 0x10L;
                            dirtyFlags |= 0x40L;
                    }
                }


                // Comment text is read only when a comment object exists; otherwise null is passed
                // to the comment view.
                if (transactionComment != null) {
                    // read transaction.comment.text
                    transactionCommentText = transactionComment.getText();
                }
            // read the success or failure text
            transactionCommentTextConvertIntToStringIfCustomationSuccessReg_customer_transaction_successfulReg_customer_transaction_unsuccessful = mboundView2.getResources().getString(transactionSuccess != 0 ? R.string.reg_customer_transaction_successful : R.string.reg_customer_transaction_unsuccessful);
            // read the text color for the success state
            colorSafeUnboxConvertIntToColorIfCustomationSuccessColorMaterial_green_500ColorMaterial_red_500 = getColorFromResource(mboundView2, transactionSuccess != 0 ? R.color.material_green_500 : R.color.material_red_500);
            // read the card background color for the success state
            colorSafeUnboxConvertIntToColorIfCustomationSuccessColorMaterial_green_50ColorMaterial_red_50 = getColorFromResource(cvTransaction, transactionSuccess != 0 ? R.color.material_green_50 : R.color.material_red_50);
        }

        // Example: after setTransaction with success true, the snapshot is 0x1, so this block runs
        // and paints the card with the material_green_50 resource and the label with
        // material_green_500.
        if ((dirtyFlags & 0x3L) != 0) {

            this.cvTransaction.setCardBackgroundColor(colorSafeUnboxConvertIntToColorIfCustomationSuccessColorMaterial_green_50ColorMaterial_red_50);
            // The amount goes to RegUI.setAmount as an int, and that method decides how it is
            // formatted.
            ir.elteto.ava.models.ui.RegUI.setAmount(this.mboundView1, androidxDatabindingViewDataBindingSafeUnboxTransactionAmount);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, transactionCommentTextConvertIntToStringIfCustomationSuccessReg_customer_transaction_successfulReg_customer_transaction_unsuccessful);
            this.mboundView2.setTextColor(colorSafeUnboxConvertIntToColorIfCustomationSuccessColorMaterial_green_500ColorMaterial_red_500);
            // The date goes as a long to DateUI.setSimpleDateTime, which does its own formatting.
            ir.elteto.ava.models.ui.DateUI.setSimpleDateTime(this.mboundView3, transactionDate);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, transactionCommentText);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
