/*
 * Typed access to the activity_message_create layout. The receiver's TextInputLayout and its
 * progress view are public final fields, and the Message being written is held in mMessage, where
 * both code and layout expressions can reach it. The inflate overloads create the layout through
 * inflateInternal and bind attaches to one that is already inflated; both use DataBindingUtil's
 * default component when none is given. The subclass implements setMessage and receives its views
 * through the protected constructor.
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

import com.google.android.material.textfield.TextInputLayout;

import ir.elteto.ava.R;
import ir.elteto.ava.models.Message;

/**
 * Holds the views of activity_message_create and a Message whose title and first content's text
 * are edited two-way.
 */
public abstract class ActivityMessageCreateBinding extends ViewDataBinding {
    @NonNull
    public final View progressReceiver;
    @NonNull
    public final TextInputLayout tilReceiver;
    @Bindable
    protected Message mMessage;

    protected ActivityMessageCreateBinding(Object _bindingComponent, View _root, int _localFieldCount,
        View progressReceiver, TextInputLayout tilReceiver) {
        super(_bindingComponent, _root, _localFieldCount);
        this.progressReceiver = progressReceiver;
        this.tilReceiver = tilReceiver;
    }

    /**
     * The subclass both stores the value and schedules a rebind, so the text fields show the new
     * message.
     */
    public abstract void setMessage(@Nullable Message message);

    @Nullable
    public Message getMessage() {
        return mMessage;
    }

    @NonNull
    public static ActivityMessageCreateBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // root only supplies layout params unless attachToRoot is true, in which case the view is
        // also added to it.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityMessageCreateBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActivityMessageCreateBinding>inflateInternal(inflater, R.layout.activity_message_create, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityMessageCreateBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityMessageCreateBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // The root comes back detached, so the caller must put it into a container.
        return ViewDataBinding.<ActivityMessageCreateBinding>inflateInternal(inflater, R.layout.activity_message_create, null, false, component);
    }

    public static ActivityMessageCreateBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityMessageCreateBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast holds only for a view inflated from activity_message_create; the component may
        // be null.
        return (ActivityMessageCreateBinding)bind(component, view, R.layout.activity_message_create);
    }
}
