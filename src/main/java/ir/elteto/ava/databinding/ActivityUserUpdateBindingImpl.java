/*
 * Pushes a User's name, email and mobile into three text fields and the user into the avatar
 * image, and copies what is typed back into the same User. Setting the user or invalidating sets
 * bits in mDirtyFlags and asks for a rebind; executeBindings later takes and clears those bits
 * under the lock and runs only the blocks they select. Three InverseBindingListeners, attached
 * once through text watchers, call the User's setters on each edit. The user is registered as an
 * observed field, but only a whole-object change notification marks it dirty again.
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
import ir.elteto.ava.models.User;
import ir.elteto.ava.models.ui.UserUI;

/**
 * Binds the avatar (UserUI) and keeps the user's name, email and mobile and their text fields in
 * step in both directions; UserUpdateActivity sends what the fields wrote back.
 */
public class ActivityUserUpdateBindingImpl extends ActivityUserUpdateBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Lists views that have an id but no bound expression; slots 0 to 4 are not listed, so
        // mapBindings finds those through their layout tags.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.fab, 5);
        sViewsWithIds.put(R.id.btnSubmitInfo, 6);
        sViewsWithIds.put(R.id.tilPass, 7);
        sViewsWithIds.put(R.id.etPass, 8);
        sViewsWithIds.put(R.id.tilPassConf, 9);
        sViewsWithIds.put(R.id.etPassConf, 10);
        sViewsWithIds.put(R.id.btnSubmitPass, 11);
    }
    // views
    @NonNull
    private final android.widget.ScrollView mboundView0;
    @NonNull
    private final com.google.android.material.textfield.TextInputEditText mboundView2;
    @NonNull
    private final com.google.android.material.textfield.TextInputEditText mboundView3;
    @NonNull
    private final com.google.android.material.textfield.TextInputEditText mboundView4;
    // Inverse Binding Event Handlers
    private InverseBindingListener mboundView2androidTextAttrChanged = new InverseBindingListener() {
        // Fires from the name field's watcher; it reads the current text and writes it to the user
        // only when one is set, so edits made before setUser are stored nowhere.
        @Override
        public void onChange() {
            // Inverse of user.name
            //         is user.setName((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(mboundView2);
            // localize variables for thread safety
            // user
            ir.elteto.ava.models.User user = mUser;
            // user != null
            boolean userJavaLangObjectNull = (user) != (null);
            if (userJavaLangObjectNull) {
                user.setName(((java.lang.String) (callbackArg_0)));
            }
        }
    };
    /**
     * Same pattern for the email field: the current text goes to user.setEmail, and a null user
     * drops the edit.
     */
    private InverseBindingListener mboundView3androidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of user.email
            //         is user.setEmail((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(mboundView3);
            ir.elteto.ava.models.User user = mUser;
            boolean userJavaLangObjectNull = (user) != (null);
            if (userJavaLangObjectNull) {
                user.setEmail(((java.lang.String) (callbackArg_0)));
            }
        }
    };
    /**
     * Same pattern for the mobile field, writing through user.setMobile.
     */
    private InverseBindingListener mboundView4androidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of user.mobile
            //         is user.setMobile((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(mboundView4);
            ir.elteto.ava.models.User user = mUser;
            boolean userJavaLangObjectNull = (user) != (null);
            if (userJavaLangObjectNull) {
                user.setMobile(((java.lang.String) (callbackArg_0)));
            }
        }
    };
    // End Inverse Binding Event Handlers

    public ActivityUserUpdateBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Twelve slots: 0 is the ScrollView root, 1 the avatar, 2 to 4 the bound text fields and 5
        // to 11 the id-only views from sViewsWithIds; the private constructor casts each slot to
        // its type.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private ActivityUserUpdateBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observed local field, the user (slot 0 of updateRegistration).
        super(bindingComponent, root, 1
            , (ir.selmevik.progressbutton.widget.NormalProgressButton) bindings[6]
            , (ir.selmevik.progressbutton.widget.NormalProgressButton) bindings[11]
            , (com.google.android.material.textfield.TextInputEditText) bindings[8]
            , (com.google.android.material.textfield.TextInputEditText) bindings[10]
            , (com.google.android.material.floatingactionbutton.FloatingActionButton) bindings[5]
            , (android.widget.ImageView) bindings[1]
            , (com.google.android.material.textfield.TextInputLayout) bindings[7]
            , (com.google.android.material.textfield.TextInputLayout) bindings[9]
            );
        // Clears the lookup tag that mapBindings matched on this view.
        this.ivAvatar.setTag(null);
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (com.google.android.material.textfield.TextInputEditText) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (com.google.android.material.textfield.TextInputEditText) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (com.google.android.material.textfield.TextInputEditText) bindings[4];
        this.mboundView4.setTag(null);
        // Stores this binding on the root view so a later bind on the same view can find it.
        setRootTag(root);
        // Schedules the first pass, which writes the still-null user values and attaches the three
        // text watchers.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Assigning rather than OR-ing drops a pending 0x1 bit, but 0x2 alone already selects both
        // the value block and the watcher block in executeBindings; the field itself starts with
        // every bit set, so work is pending even before this first call.
        synchronized(this) {
                // 0x2 also attaches the text watchers.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, user values or watcher setup, counts as pending work.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 31 is the id of the user variable
        if (BR.user == variableId) {
            // Throws ClassCastException if this id is given a value that is not a User.
            setUser((ir.elteto.ava.models.User) variable);
        }
        else {
            // Any other id is not a variable of this layout, and false reports that to the caller.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setUser(@Nullable ir.elteto.ava.models.User User) {
        // Moves the observer in slot 0 from the previous user to the new one, so notifications
        // from the old user object no longer mark this binding dirty.
        updateRegistration(0, User);
        this.mUser = User;
        synchronized(this) {
            // Bit 0x1 reruns only the value block; the watchers stay attached from the first pass.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.user);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 is the only registered field, so every other id falls through to false.
                return onChangeUser((ir.elteto.ava.models.User) object, fieldId);
        }
        return false;
    }
    private boolean onChangeUser(ir.elteto.ava.models.User User, int fieldId) {
        // Only a change of the whole object counts; a notification for a single property such as
        // the name returns false, and the fields keep their text until the user is set again or a
        // whole-object change is sent.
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
        // Swapping the flags to 0 under the lock means a setUser that lands during this pass sets
        // fresh bits and gets its own rebind instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Reads mUser once so every view below is fed from the same user object.
        User user = mUser;
        java.lang.String userName = null;
        java.lang.String userEmail = null;
        java.lang.String userMobile = null;

        // Example: flags 0x1 after setUser and 0x2 after invalidateAll both pass the 0x3 mask, so
        // values are pushed in either case.
        if ((dirtyFlags & 0x3L) != 0) {



                // With a null user the three strings stay null, so the fields are emptied.
                if (user != null) {
                    // read user.name
                    userName = user.getName();
                    // read user.email
                    userEmail = user.getEmail();
                    // read user.mobile
                    userMobile = user.getMobile();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {

            // UserUI.setAvatar receives the user itself, null included.
            UserUI.setAvatar(this.ivAvatar, user);
            // On later passes the watchers are already attached, so text set here can also run the
            // inverse listener, which writes the same value back into the user.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, userName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, userEmail);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, userMobile);
        }
        // Runs only after invalidateAll; since the values above are set first, no watcher sees
        // them on the first pass.
        if ((dirtyFlags & 0x2L) != 0) {

            // Only the after-change hook carries a listener, so the inverse binding runs once an
            // edit is complete; the before and on-change hooks are null.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView2, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, mboundView2androidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView3, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, mboundView3androidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView4, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, mboundView4androidTextAttrChanged);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): user
        flag 1 (0x2L): null
    flag mapping end*/
}
