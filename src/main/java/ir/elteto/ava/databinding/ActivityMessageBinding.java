/*
 * Gives code typed access to the activity_message layout. The send button, text box, send frame,
 * progress bar and message list are public final fields, and a Message can be set and read back.
 * The inflate overloads create the layout through ViewDataBinding.inflateInternal, and bind wraps
 * a view that already holds it; the overloads without a component pass DataBindingUtil's default
 * one. A subclass supplies setMsg and hands the views in through the protected constructor.
 */
package ir.elteto.ava.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import ir.elteto.ava.R;
import ir.elteto.ava.models.Message;

/**
 * Base type for the activity_message layout binding: a message's contents and the send bar. The
 * msg variable is held for the activity; no view expression reads it.
 */
public abstract class ActivityMessageBinding extends ViewDataBinding {
    @NonNull
    public final ImageView btnSend;
    @NonNull
    public final EditText etText;
    @NonNull
    public final FrameLayout flSend;
    @NonNull
    public final ProgressBar pbSend;
    @NonNull
    public final RecyclerView recyclerView;
    @Bindable
    protected Message mMsg;

    /**
     * _localFieldCount tells the base class how many observed values the subclass tracks; the
     * views arrive already found in the inflated tree.
     */
    protected ActivityMessageBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ImageView btnSend, EditText etText, FrameLayout flSend, ProgressBar pbSend,
        RecyclerView recyclerView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnSend = btnSend;
        this.etText = etText;
        this.flSend = flSend;
        this.pbSend = pbSend;
        this.recyclerView = recyclerView;
    }

    /**
     * Subclasses decide what setting the value does; getMsg only returns what they stored in mMsg.
     */
    public abstract void setMsg(@Nullable Message msg);

    @Nullable
    public Message getMsg() {
        return mMsg;
    }

    @NonNull
    public static ActivityMessageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Passing root with attachToRoot false lets root supply layout params without the view
        // being added to it.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityMessageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActivityMessageBinding>inflateInternal(inflater, R.layout.activity_message, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityMessageBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityMessageBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // With no parent, the inflated root is not attached anywhere, and the caller must add it
        // to a container.
        return ViewDataBinding.<ActivityMessageBinding>inflateInternal(inflater, R.layout.activity_message, null, false, component);
    }

    public static ActivityMessageBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityMessageBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes that view was inflated from activity_message, whose layout id is passed
        // so the matching binding is built.
        return (ActivityMessageBinding)bind(component, view, R.layout.activity_message);
    }
}
