/*
 * Declares the binding for the repeated-order card layout. It holds final references to the card,
 * a divider and two text views, and it keeps the RepeatedOrder model, which getRepeatedOrder reads
 * and the concrete subclass's setRepeatedOrder writes. Every static inflate and bind method
 * resolves to R.layout.card_repeated_order: inflate builds a new view tree through
 * ViewDataBinding.inflateInternal, and bind wraps a view that already exists.
 */
package ir.elteto.ava.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import ir.elteto.ava.R;
import ir.elteto.ava.models.RepeatedOrder;

public abstract class CardRepeatedOrderBinding extends ViewDataBinding {
  @NonNull
  public final CardView cvOrder;

  @NonNull
  public final View divider2;

  @NonNull
  public final TextView textView6;

  @NonNull
  public final TextView tvSource;

  /**
   * Written only by the subclass setter and returned by getRepeatedOrder; it stays null until a
   * model is set.
   */
  @Bindable
  protected RepeatedOrder mRepeatedOrder;

  /**
   * _localFieldCount is the number of observable slots the subclass may register; the concrete
   * class passes 7.
   */
  protected CardRepeatedOrderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView cvOrder, View divider2, TextView textView6, TextView tvSource) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cvOrder = cvOrder;
    this.divider2 = divider2;
    this.textView6 = textView6;
    this.tvSource = tvSource;
  }

  public abstract void setRepeatedOrder(@Nullable RepeatedOrder repeatedOrder);

  @Nullable
  public RepeatedOrder getRepeatedOrder() {
    return mRepeatedOrder;
  }

  @NonNull
  public static CardRepeatedOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The overloads without a component argument fall back to
    // DataBindingUtil.getDefaultComponent().
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CardRepeatedOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<CardRepeatedOrderBinding>inflateInternal(inflater, R.layout.card_repeated_order, root, attachToRoot, component);
  }

  @NonNull
  public static CardRepeatedOrderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CardRepeatedOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false, the card comes back detached from any view group.
    return ViewDataBinding.<CardRepeatedOrderBinding>inflateInternal(inflater, R.layout.card_repeated_order, null, false, component);
  }

  public static CardRepeatedOrderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CardRepeatedOrderBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from card_repeated_order.
    return (CardRepeatedOrderBinding)bind(component, view, R.layout.card_repeated_order);
  }
}
