/*
 * Declares the binding for an SMS variable card: the card, a text field and its input layout from
 * card_sms_var, plus the SmsVar being shown, with setSmsVar left to a subclass. The inflate
 * overloads without a component use the default component and reach inflateInternal with
 * R.layout.card_sms_var. bind wraps a view already inflated from that layout.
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
import ir.elteto.ava.models.SmsVar;

public abstract class CardSmsVarBinding extends ViewDataBinding {
    @NonNull
    public final androidx.cardview.widget.CardView cvSmsVar;
    /**
     * The text field and its layout are public final fields, so callers reach them directly rather
     * than through any bound value.
     */
    @NonNull
    public final com.google.android.material.textfield.TextInputEditText etVar;
    @NonNull
    public final com.google.android.material.textfield.TextInputLayout tilVar;
    /**
     * Stored by the subclass and returned by getSmsVar.
     */
    @Bindable
    protected SmsVar mSmsVar;

    protected CardSmsVarBinding(Object _bindingComponent, View _root, int _localFieldCount,
        androidx.cardview.widget.CardView cvSmsVar, com.google.android.material.textfield.TextInputEditText etVar,
        com.google.android.material.textfield.TextInputLayout tilVar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cvSmsVar = cvSmsVar;
        this.etVar = etVar;
        this.tilVar = tilVar;
    }
    public abstract void setSmsVar(@Nullable SmsVar SmsVar);
    @Nullable
    public SmsVar getSmsVar() {
        return mSmsVar;
    }
    @NonNull
    public static CardSmsVarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static CardSmsVarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot true the card is added to root; with false, root only lends layout
        // parameters.
        return ViewDataBinding.<CardSmsVarBinding>inflateInternal(inflater, R.layout.card_sms_var, root, attachToRoot, component);
    }
    @NonNull
    public static CardSmsVarBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static CardSmsVarBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // No parent is given, so the returned card is not attached.
        return ViewDataBinding.<CardSmsVarBinding>inflateInternal(inflater, R.layout.card_sms_var, null, false, component);
    }
    public static CardSmsVarBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static CardSmsVarBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast holds only for a view inflated from card_sms_var.
        return (CardSmsVarBinding)bind(component, view, R.layout.card_sms_var);
    }
}
