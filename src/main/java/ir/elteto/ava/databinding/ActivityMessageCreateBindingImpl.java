/*
 * Binds a Message to the two text fields of activity_message_create in both directions. setMessage
 * and change notifications set bits in mDirtyFlags and request a rebind: 0x1 for the message, 0x2
 * for its lastContent and 0x4 for a full refresh. executeBindings then reads title and
 * lastContent.text and pushes them into mboundView1 and mboundView2. On a full refresh it also
 * installs text watchers whose InverseBindingListeners write every edit back through setTitle and
 * lastContent.setText. The message is watched as local field 0, and its current lastContent as
 * local field 1, which is registered again on every bind.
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
import ir.elteto.ava.models.Message;

/**
 * Two-way binding of the message's title and of its last (here: first) content's text to the two
 * text fields; typing writes back into the Message that MessageActions.create sends.
 */
public class ActivityMessageCreateBindingImpl extends ActivityMessageCreateBinding  {

    /**
     * A null sIncludes means this layout contains no included bound layouts.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // These two views have ids but no expressions, so they are only cast into the parent's
        // fields.
        sViewsWithIds.put(R.id.tilReceiver, 3);
        sViewsWithIds.put(R.id.progressReceiver, 4);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final com.google.android.material.textfield.TextInputEditText mboundView1;
    @NonNull
    private final com.google.android.material.textfield.TextInputEditText mboundView2;
    // Inverse Binding Event Handlers
    private InverseBindingListener mboundView1androidTextAttrChanged = new InverseBindingListener() {
        // Runs on each edit of the title field and stores the field's text as the title; with no
        // message set, the edit goes nowhere.
        @Override
        public void onChange() {
            // Inverse of message.title
            //         is message.setTitle((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(mboundView1);
            // localize variables for thread safety
            // message
            ir.elteto.ava.models.Message message = mMessage;
            // message != null
            boolean messageJavaLangObjectNull = (message) != (null);
            if (messageJavaLangObjectNull) {
                message.setTitle(((java.lang.String) (callbackArg_0)));
            }
        }
    };
    private InverseBindingListener mboundView2androidTextAttrChanged = new InverseBindingListener() {
        // Works like the title listener but one level deeper: the text is dropped when there is no
        // message or when getLastContent returns null.
        @Override
        public void onChange() {
            // Inverse of message.lastContent.text
            //         is message.lastContent.setText((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(mboundView2);
            // localize variables for thread safety
            // message
            ir.elteto.ava.models.Message message = mMessage;
            // message.lastContent
            ir.elteto.ava.models.Message.Content messageLastContent = null;
            // message != null
            boolean messageJavaLangObjectNull = (message) != (null);
            if (messageJavaLangObjectNull) {
                messageLastContent = message.getLastContent();
                // message.lastContent != null
                if ((messageLastContent) != (null)) {
                    messageLastContent.setText(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    // End Inverse Binding Event Handlers

    public ActivityMessageCreateBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots are used: the root at 0, the two text fields at 1 and 2, tilReceiver at 3 and
        // progressReceiver at 4. The text fields have no entry in the table, yet their slots are
        // filled too.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ActivityMessageCreateBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 local fields: 0 message, 1 message.lastContent.
        super(bindingComponent, root, 2
            , (android.view.View) bindings[4]
            , (com.google.android.material.textfield.TextInputLayout) bindings[3]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (com.google.android.material.textfield.TextInputEditText) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (com.google.android.material.textfield.TextInputEditText) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // Schedules the first bind with 0x4. That sets both fields from mMessage, which holds no
        // message yet, so both values are null, and it attaches the watchers.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The pending bits are replaced, not added to, because 0x4 alone passes every test in
        // executeBindings (0x4 & 0x5, 0x4 & 0x4 and 0x4 & 0x7 are all non-zero).
        synchronized(this) {
                // 0x4 also attaches the text watchers.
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
        // Only the message variable is accepted; any other id gives false.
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

    @Override
    public void setMessage(@Nullable ir.elteto.ava.models.Message Message) {
        // Registering at slot 0 makes the binding hear the new Message's change notifications and
        // stops it hearing the old one; a null message just drops the old listener.
        updateRegistration(0, Message);
        this.mMessage = Message;
        synchronized(this) {
            // Bit 0x1 makes the next bind read both the title and the content, because the content
            // hangs off the message.
            mDirtyFlags |= 0x1L;
        }
        // Tells this binding's own observers that its message property changed.
        notifyPropertyChanged(BR.message);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot that was given to updateRegistration: 0 for the message and 1
        // for its lastContent.
        switch (localFieldId) {
            case 0 :
                return onChangeMessage((ir.elteto.ava.models.Message) object, fieldId);
            case 1 :
                return onChangeMessageLastContent((ir.elteto.ava.models.Message.Content) object, fieldId);
        }
        return false;
    }
    private boolean onChangeMessage(ir.elteto.ava.models.Message Message, int fieldId) {
        // Only a whole-object change (BR._all) marks the binding dirty. A notification for a
        // single property returns false and refreshes nothing.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeMessageLastContent(ir.elteto.ava.models.Message.Content MessageLastContent, int fieldId) {
        // The same rule applies to the content. Its bit 0x2 refreshes only the content field.
        if (fieldId == BR._all) {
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
        // The flags are taken and reset under the lock, so a change that arrives during the bind
        // sets fresh bits for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Message message = mMessage;
        java.lang.String messageTitle = null;
        Message.Content messageLastContent = null;
        java.lang.String messageLastContentText = null;

        // 0x7 matches any of the three bits; when one is set, lastContent and its text are always
        // read, and the title is read only when 0x1 or 0x4 is among them.
        if ((dirtyFlags & 0x7L) != 0) {


            if ((dirtyFlags & 0x5L) != 0) {

                    if (message != null) {
                        // read message.title
                        messageTitle = message.getTitle();
                    }
            }

                    // lastContent is read for every dirty bit, because a new message and a content
                    // change can both alter it.
                    if (message != null) {
                        // read message.lastContent
                        messageLastContent = message.getLastContent();
                    }
                    // This moves the slot-1 listener onto the current content object, or clears it
                    // when there is none.
                    updateRegistration(1, messageLastContent);


                    if (messageLastContent != null) {
                        // read message.lastContent.text
                        messageLastContentText = messageLastContent.getText();
                    }
        }
        // batch finished
        if ((dirtyFlags & 0x5L) != 0) {

            // For example, flags of 0x2 (only the content changed) skip this, and the title field
            // keeps what the user typed.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, messageTitle);
        }
        // Watchers are attached only on a full refresh, so a new message reuses the ones already
        // installed.
        if ((dirtyFlags & 0x4L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView1, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, mboundView1androidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView2, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, mboundView2androidTextAttrChanged);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // TextViewBindingAdapter.setText leaves the field alone when its text already equals
            // the value.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, messageLastContentText);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): message
        flag 1 (0x2L): message.lastContent
        flag 2 (0x4L): null
    flag mapping end*/
}
