/*
 * Typed access to the activity_smss layout and the Customer it shows. It exposes no view fields.
 * The inflate overloads create the layout through inflateInternal, using DataBindingUtil's default
 * component when none is given, and bind wraps a view already inflated from that layout.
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
import ir.elteto.ava.models.Customer;

/**
 * Base type for the activity_smss layout binding. It holds the Customer whose SMS list is shown;
 * the list itself has no id and is reached only by the subclass.
 */
public abstract class ActivitySmssBinding extends ViewDataBinding {
    @Bindable
    protected Customer mCustomer;

    /**
     * Only the root and the subclass's count of observed fields are passed on; there are no views
     * to hand over.
     */
    protected ActivitySmssBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }
    /**
     * Implementations must store the value in mCustomer, which getCustomer returns.
     */
    public abstract void setCustomer(@Nullable Customer customer);
    /**
     * Gives null until a customer has been set.
     */
    @Nullable
    public Customer getCustomer() {
        return mCustomer;
    }
    /**
     * root supplies layout params; with attachToRoot true, the inflated view is also added to it.
     */
    @NonNull
    public static ActivitySmssBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivitySmssBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActivitySmssBinding>inflateInternal(inflater, R.layout.activity_smss, root, attachToRoot, component);
    }
    @NonNull
    public static ActivitySmssBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivitySmssBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // With no parent, the caller must add the returned root to a container itself.
        return ViewDataBinding.<ActivitySmssBinding>inflateInternal(inflater, R.layout.activity_smss, null, false, component);
    }
    public static ActivitySmssBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivitySmssBinding bind(@NonNull View view, @Nullable Object component) {
        // Meant for a view inflated from activity_smss, whose layout id is passed so the matching
        // binding is built.
        return (ActivitySmssBinding)bind(component, view, R.layout.activity_smss);
    }
}
