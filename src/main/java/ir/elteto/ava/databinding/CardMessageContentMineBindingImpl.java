/*
 * Shows one Message.Content in its card: the text in one view and, through MessageUI, the date
 * line in another. The content is observed in slot 0. A new content or a whole-object change sets
 * bit 0x1, and invalidateAll sets 0x2. executeBindings redraws both views whenever either bit is
 * set, because both views depend only on the content.
 */
package ir.elteto.ava.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import ir.elteto.ava.BR;
import ir.elteto.ava.models.Message;
import ir.elteto.ava.models.ui.MessageUI;

/**
 * Binds one message content to its bubble: the text, and the date with the seen mark (MessageUI).
 */
public class CardMessageContentMineBindingImpl extends CardMessageContentMineBinding  {

    /**
     * No includes and no id-only views: the card root and both text views are found by tag, which
     * makes three slots.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final android.widget.TextView mboundView1;
    /**
     * mboundView1 shows the content text and mboundView2 the date line, as executeBindings assigns
     * them.
     */
    @NonNull
    private final android.widget.TextView mboundView2;

    public CardMessageContentMineBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    /**
     * The root card becomes the inherited cvMessage. The tags are cleared after the references are
     * kept, and invalidateAll queues the first pass.
     */
    private CardMessageContentMineBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observed local field, the content (slot 0 of updateRegistration).
        super(bindingComponent, root, 1
            , (androidx.cardview.widget.CardView) bindings[0]
            );
        this.cvMessage.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * 0x2 lies inside the single mask 0x3 that executeBindings tests, so the next pass redraws
     * both views.
     */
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
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Returns false for any id other than BR.content and leaves the binding unchanged.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 2 is the id of the content variable
        if (BR.content == variableId) {
            setContent((ir.elteto.ava.models.Message.Content) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Moves the slot-0 listener to the new content, or drops it for null, before storing the
     * content. Bit 0x1 then marks both views and requestRebind schedules the pass.
     */
    @Override
    public void setContent(@Nullable ir.elteto.ava.models.Message.Content Content) {
        updateRegistration(0, Content);
        this.mContent = Content;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.content);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeContent((ir.elteto.ava.models.Message.Content) object, fieldId);
        }
        return false;
    }
    /**
     * Notifications for single properties are ignored, and only BR._all marks the content dirty.
     */
    private boolean onChangeContent(ir.elteto.ava.models.Message.Content Content, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    /**
     * Flags are taken and cleared under the lock, so bits set during the pass survive for the next
     * one. With a null content the text is null, while MessageUI.setContentDate still receives the
     * null content itself.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Message.Content content = mContent;
        java.lang.String contentText = null;

        if ((dirtyFlags & 0x3L) != 0) {



                if (content != null) {
                    // read content.text
                    contentText = content.getText();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, contentText);
            MessageUI.setContentDate(this.mboundView2, content);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): content
        flag 1 (0x2L): null
    flag mapping end*/
}
