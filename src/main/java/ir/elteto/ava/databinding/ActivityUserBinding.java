/*
 * Holds the two profile buttons as final fields and the bound User in a @Bindable field, along
 * with static factories for R.layout.activity_user. Factories that take no component pass
 * DataBindingUtil's default component to the deprecated component-taking forms. Those forms either
 * inflate through ViewDataBinding.inflateInternal or attach to an existing view through bind.
 * ActivityUserBindingImpl supplies the button views and implements setUser.
 */
package ir.elteto.ava.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

import ir.elteto.ava.R;
import ir.elteto.ava.models.User;

/**
 * Base type for the activity_user layout binding: the signed-in user's profile.
 */
public abstract class ActivityUserBinding extends ViewDataBinding {
    /**
     * Only the reference is held; no value is bound to this button.
     */
    @NonNull
    public final MaterialButton btnLogout;
    /**
     * Like btnLogout, held for the screen to attach its own handler.
     */
    @NonNull
    public final MaterialButton btnUpdate;
    @Bindable
    protected User mUser;

    /**
     * The subclass passes slot 6 of its bindings array as btnLogout and slot 5 as btnUpdate.
     */
    protected ActivityUserBinding(Object _bindingComponent, View _root, int _localFieldCount,
        MaterialButton btnLogout, MaterialButton btnUpdate) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnLogout = btnLogout;
        this.btnUpdate = btnUpdate;
    }

    /**
     * The concrete binding stores the user in mUser and schedules the views to refresh.
     */
    public abstract void setUser(@Nullable User user);

    /**
     * Null until setUser runs.
     */
    @Nullable
    public User getUser() {
        return mUser;
    }

    /**
     * With attachToRoot false, root only supplies layout params.
     */
    @NonNull
    public static ActivityUserBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityUserBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActivityUserBinding>inflateInternal(inflater, R.layout.activity_user, root, attachToRoot, component);
    }

    /**
     * Inflates with no parent, so the root has no layout params until it is added somewhere.
     */
    @NonNull
    public static ActivityUserBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityUserBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ActivityUserBinding>inflateInternal(inflater, R.layout.activity_user, null, false, component);
    }

    /**
     * Attaches to an existing activity_user view instead of inflating a new one.
     */
    public static ActivityUserBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityUserBinding bind(@NonNull View view, @Nullable Object component) {
        return (ActivityUserBinding)bind(component, view, R.layout.activity_user);
    }
}
