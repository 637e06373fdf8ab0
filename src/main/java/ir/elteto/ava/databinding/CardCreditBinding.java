/*
 * Declares the card_credit binding: the CardView reachable by id, the bound Customer.Credit and
 * factories that inflate or bind that layout. setCredit is left to the subclass, which stores the
 * credit in mCredit for getCredit to return.
 */
package ir.elteto.ava.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import ir.elteto.ava.R;
import ir.elteto.ava.models.Customer;

/**
 * Base binding for the card_credit layout. It exposes the card view and holds the bound
 * Customer.Credit.
 */
public abstract class CardCreditBinding extends ViewDataBinding {
  @NonNull
  public final CardView cvCredit;

  /**
   * Null until setCredit is called.
   */
  @Bindable
  protected Customer.Credit mCredit;

  /**
   * cvCredit is filled from the subclass's slot 0, which is the card root.
   */
  protected CardCreditBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView cvCredit) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cvCredit = cvCredit;
  }

  public abstract void setCredit(@Nullable Customer.Credit credit);

  @Nullable
  public Customer.Credit getCredit() {
    return mCredit;
  }

  @NonNull
  public static CardCreditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component when none is given.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CardCreditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<CardCreditBinding>inflateInternal(inflater, R.layout.card_credit, root, attachToRoot, component);
  }

  @NonNull
  public static CardCreditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CardCreditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached: null parent and attachToRoot false, so the caller adds the card.
    return ViewDataBinding.<CardCreditBinding>inflateInternal(inflater, R.layout.card_credit, null, false, component);
  }

  public static CardCreditBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CardCreditBinding bind(@NonNull View view, @Nullable Object component) {
    // Reuses an already inflated card_credit view instead of inflating one; the returned binding
    // is cast to this type.
    return (CardCreditBinding)bind(component, view, R.layout.card_credit);
  }
}
