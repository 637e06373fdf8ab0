/*
 * Declares the card_message binding, which binds one Message and exposes no views by id, so
 * callers reach its content only through the bound message and the root view. The factories
 * inflate or bind the card_message layout, and the subclass implements setMessage.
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

import ir.elteto.ava.R;
import ir.elteto.ava.models.Message;

/**
 * Base type for the card_message layout binding: one message thread in the messages list.
 */
public abstract class CardMessageBinding extends ViewDataBinding {
    /**
     * Holds the last message passed to setMessage; null until then, and returned by getMessage.
     */
    @Bindable
    protected Message mMessage;

    /**
     * Takes no view arguments, since the layout exposes no views by id; the subclass passes its
     * own observed-field count.
     */
    protected CardMessageBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public abstract void setMessage(@Nullable Message message);

    @Nullable
    public Message getMessage() {
        return mMessage;
    }

    @NonNull
    public static CardMessageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Defaults the component to DataBindingUtil's default.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static CardMessageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<CardMessageBinding>inflateInternal(inflater, R.layout.card_message, root, attachToRoot, component);
    }

    @NonNull
    public static CardMessageBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static CardMessageBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Returns the card detached, with a null parent; the caller attaches it.
        return ViewDataBinding.<CardMessageBinding>inflateInternal(inflater, R.layout.card_message, null, false, component);
    }

    public static CardMessageBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static CardMessageBinding bind(@NonNull View view, @Nullable Object component) {
        // Binds an existing card_message view; the cast gives the caller this base type.
        return (CardMessageBinding)bind(component, view, R.layout.card_message);
    }
}
