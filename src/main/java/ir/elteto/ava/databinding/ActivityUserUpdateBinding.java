/*
 * Declares the user-update screen binding: the eight views that outside code reaches by id, the
 * User being edited, and the static entry points that build a binding. Every inflate and bind
 * overload ends in ViewDataBinding with R.layout.activity_user_update, so the concrete subclass
 * for that layout looks up the views and pushes the values. setUser is abstract; the subclass
 * stores the value in mUser, which getUser reads back.
 */
package ir.elteto.ava.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import ir.elteto.ava.R;
import ir.elteto.ava.models.User;
import ir.selmevik.progressbutton.widget.NormalProgressButton;

/**
 * Holds the views of activity_user_update and a User whose name, email and mobile are edited
 * two-way.
 */
public abstract class ActivityUserUpdateBinding extends ViewDataBinding {
    @NonNull
    public final NormalProgressButton btnSubmitInfo;
    @NonNull
    public final NormalProgressButton btnSubmitPass;
    @NonNull
    public final TextInputEditText etPass;
    @NonNull
    public final TextInputEditText etPassConf;
    @NonNull
    public final FloatingActionButton fab;
    @NonNull
    public final ImageView ivAvatar;
    @NonNull
    public final TextInputLayout tilPass;
    @NonNull
    public final TextInputLayout tilPassConf;
    /**
     * Written only by the subclass's setUser; null until a user is set, and getUser returns it as
     * is.
     */
    @Bindable
    protected User mUser;

    /**
     * The views arrive already looked up, cast by the subclass out of its bindings array;
     * _localFieldCount tells the base how many observable objects it may register.
     */
    protected ActivityUserUpdateBinding(Object _bindingComponent, View _root, int _localFieldCount,
        NormalProgressButton btnSubmitInfo, NormalProgressButton btnSubmitPass, TextInputEditText etPass,
        TextInputEditText etPassConf, FloatingActionButton fab, ImageView ivAvatar,
        TextInputLayout tilPass, TextInputLayout tilPassConf) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnSubmitInfo = btnSubmitInfo;
        this.btnSubmitPass = btnSubmitPass;
        this.etPass = etPass;
        this.etPassConf = etPassConf;
        this.fab = fab;
        this.ivAvatar = ivAvatar;
        this.tilPass = tilPass;
        this.tilPassConf = tilPassConf;
    }

    public abstract void setUser(@Nullable User user);

    @Nullable
    public User getUser() {
        return mUser;
    }

    /**
     * Uses the app-wide default binding component when the caller supplies none.
     */
    @NonNull
    public static ActivityUserUpdateBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityUserUpdateBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActivityUserUpdateBinding>inflateInternal(inflater, R.layout.activity_user_update, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityUserUpdateBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityUserUpdateBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Passes a null parent and false, so the inflated tree comes back detached and the caller
        // must add it to a container itself.
        return ViewDataBinding.<ActivityUserUpdateBinding>inflateInternal(inflater, R.layout.activity_user_update, null, false, component);
    }

    public static ActivityUserUpdateBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityUserUpdateBinding bind(@NonNull View view, @Nullable Object component) {
        // Binds an already inflated activity_user_update view instead of inflating a new one; the
        // layout id selects the binding, and the result is cast to this type.
        return (ActivityUserUpdateBinding)bind(component, view, R.layout.activity_user_update);
    }
}
