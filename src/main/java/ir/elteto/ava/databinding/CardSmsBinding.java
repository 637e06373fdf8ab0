/*
 * Declares the SMS card binding: it holds the card and divider views from the card_sms layout and
 * the Sms being shown, and leaves setSms to a subclass. The inflate overloads without a component
 * pass the default component to the deprecated ones, which inflate R.layout.card_sms through
 * inflateInternal. bind attaches a binding to a view already inflated from card_sms.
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
import ir.elteto.ava.models.Sms;

public abstract class CardSmsBinding extends ViewDataBinding {
    @NonNull
    public final androidx.cardview.widget.CardView cvSMS;
    @NonNull
    public final View divider2;
    /**
     * Returned by getSms; the subclass writes it in setSms.
     */
    @Bindable
    protected Sms mSms;

    protected CardSmsBinding(Object _bindingComponent, View _root, int _localFieldCount,
        androidx.cardview.widget.CardView cvSMS, View divider2) {
        // The views arrive already found; this constructor only stores them.
        super(_bindingComponent, _root, _localFieldCount);
        this.cvSMS = cvSMS;
        this.divider2 = divider2;
    }
    public abstract void setSms(@Nullable Sms Sms);
    @Nullable
    public Sms getSms() {
        return mSms;
    }
    @NonNull
    public static CardSmsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static CardSmsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot true the card is added to root; with false, root only supplies layout
        // parameters.
        return ViewDataBinding.<CardSmsBinding>inflateInternal(inflater, R.layout.card_sms, root, attachToRoot, component);
    }
    @NonNull
    public static CardSmsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static CardSmsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // No parent is given, so the returned card is not attached anywhere.
        return ViewDataBinding.<CardSmsBinding>inflateInternal(inflater, R.layout.card_sms, null, false, component);
    }
    public static CardSmsBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static CardSmsBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast holds only for a view inflated from card_sms.
        return (CardSmsBinding)bind(component, view, R.layout.card_sms);
    }
}
