/*
 * Renders a message thread card from one Message: its title, its relative update time, its
 * sender's avatar and its last content's text. The Message, its sender and its last content are
 * each observed under their own local field slot (0, 1, 2), and a change reported by any of them
 * sets its own dirty bit. executeBindings takes and clears those bits, then rereads and redraws
 * only the views that depend on them, so a sender change touches only the avatar. Setters and
 * invalidateAll only mark bits and schedule a pass through requestRebind; the views change only
 * when executeBindings runs.
 */
package ir.elteto.ava.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import ir.elteto.ava.BR;
import ir.elteto.ava.models.Message;
import ir.elteto.ava.models.User;
import ir.elteto.ava.models.ui.DateUI;
import ir.elteto.ava.models.ui.MessageUI;

/**
 * Binds one message thread to its card: the sender's avatar (MessageUI), the title, the last
 * content's text and the relative update time (DateUI).
 */
public class CardMessageBindingImpl extends CardMessageBinding  {

    /**
     * No included layouts and no views found by id alone, so mapBindings locates all five views
     * through their layout tags.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final androidx.cardview.widget.CardView mboundView0;
    /**
     * Slot 1 of the bindings array holds the sender avatar, and slots 2, 3 and 4 below hold the
     * title, the last content text and the update time, as executeBindings uses them.
     */
    @NonNull
    private final android.widget.ImageView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.TextView mboundView4;

    /**
     * mapBindings walks the root and returns the five tagged views indexed by their slot number,
     * and the private constructor casts them into the fields.
     */
    public CardMessageBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private CardMessageBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 local fields: 0 message, 1 message.sender, 2 message.lastContent.
        super(bindingComponent, root, 3
            );
        // Each view's binding tag is cleared once its reference is kept.
        this.mboundView0 = (androidx.cardview.widget.CardView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        // setRootTag stores this binding on the root view so it can be found again from that view,
        // and invalidateAll then queues the first full pass.
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Replaces every bit with 0x8, which lies inside each mask that executeBindings tests (0x9,
     * 0xb, 0xd and 0xf), so the next pass rereads and redraws every view.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    /**
     * True from the moment any bit is set until executeBindings clears the flags at its start.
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
     * Accepts only BR.message. Any other id leaves the binding untouched and returns false, so a
     * caller can tell that the variable does not belong to this layout.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 9 is the id of the message variable
        if (BR.message == variableId) {
            setMessage((ir.elteto.ava.models.Message) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * updateRegistration(0, ...) moves the slot-0 listener from the old message to the new one,
     * and passing null just drops it. Bit 0x1 then makes the next pass reread the title, date,
     * sender and last content. notifyPropertyChanged tells observers of the binding itself about
     * the change.
     */
    @Override
    public void setMessage(@Nullable ir.elteto.ava.models.Message Message) {
        updateRegistration(0, Message);
        this.mMessage = Message;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.message);
        super.requestRebind();
    }

    /**
     * ViewDataBinding calls this when an object registered under a slot reports a change. The slot
     * number, not the object's type, picks the handler, and a true result asks for a rebind. Any
     * unknown slot returns false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeMessage((ir.elteto.ava.models.Message) object, fieldId);
            case 1 :
                return onChangeMessageSender((ir.elteto.ava.models.User) object, fieldId);
            case 2 :
                return onChangeMessageLastContent((ir.elteto.ava.models.Message.Content) object, fieldId);
        }
        return false;
    }
    /**
     * Only a whole-object change (BR._all) counts. A notification for a single property returns
     * false and leaves the card as it is, and the sender and last content handlers below follow
     * the same rule.
     */
    private boolean onChangeMessage(ir.elteto.ava.models.Message Message, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Sets 0x2, which only the 0xb masks test, so only the avatar is reread and redrawn.
     */
    private boolean onChangeMessageSender(ir.elteto.ava.models.User MessageSender, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Sets 0x4, which only the 0xd masks test, so only the last content text is reread and
     * redrawn.
     */
    private boolean onChangeMessageLastContent(ir.elteto.ava.models.Message.Content MessageLastContent, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    /**
     * The flags are copied and zeroed under the lock, so a change that arrives during the pass
     * sets a fresh bit for the next pass instead of being lost. Example: the sender reports
     * BR._all, so dirtyFlags is 0x2. Then 0x2 & 0x9 is 0, 0x2 & 0xb is 0x2 and 0x2 & 0xd is 0, so
     * only the avatar is updated.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Message message = mMessage;
        java.lang.String messageTitle = null;
        java.lang.String messageUpdatedAt = null;
        User messageSender = null;
        Message.Content messageLastContent = null;
        java.lang.String messageLastContentText = null;

        if ((dirtyFlags & 0xfL) != 0) {


            if ((dirtyFlags & 0x9L) != 0) {

                    // With a null message the title and date stay null, and they are still passed
                    // to the views below.
                    if (message != null) {
                        // read message.title
                        messageTitle = message.getTitle();
                        // read message.updatedAt
                        messageUpdatedAt = message.getUpdatedAt();
                    }
            }
            if ((dirtyFlags & 0xbL) != 0) {

                    if (message != null) {
                        // read message.sender
                        messageSender = message.getSender();
                    }
                    // Slot 1 is registered again on every sender reread: a new sender gets the
                    // listener and the old one loses it. With no message, null is passed and the
                    // slot is emptied.
                    updateRegistration(1, messageSender);
            }
            if ((dirtyFlags & 0xdL) != 0) {

                    if (message != null) {
                        // read message.lastContent
                        messageLastContent = message.getLastContent();
                    }
                    // Slot 2 follows the same rule. The text is then read from the object just
                    // registered, so a null last content gives null text.
                    updateRegistration(2, messageLastContent);


                    if (messageLastContent != null) {
                        // read message.lastContent.text
                        messageLastContentText = messageLastContent.getText();
                    }
            }
        }
        // batch finished
        if ((dirtyFlags & 0xbL) != 0) {

            // MessageUI draws the avatar from the User it receives, which may be null.
            MessageUI.setSenderAvatarUrl(this.mboundView1, messageSender);
        }
        if ((dirtyFlags & 0x9L) != 0) {

            TextViewBindingAdapter.setText(this.mboundView2, messageTitle);
            // The title and date share mask 0x9 because both come only from the message itself.
            DateUI.setRelativeDate(this.mboundView4, messageUpdatedAt);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            TextViewBindingAdapter.setText(this.mboundView3, messageLastContentText);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): message
        flag 1 (0x2L): message.sender
        flag 2 (0x4L): message.lastContent
        flag 3 (0x8L): null
    flag mapping end*/
}
