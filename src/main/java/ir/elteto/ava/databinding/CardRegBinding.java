/*
 * Declares the binding type for the card_reg layout: three views, the bound Reg, and static
 * factories that either inflate the layout or wrap a view already inflated from it. Every factory
 * ends in a ViewDataBinding call, which builds the concrete binding for R.layout.card_reg.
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
import ir.elteto.ava.models.Reg;

/**
 * Abstract binding for the card_reg layout. The views with ids are exposed as final fields. The
 * subclass implements setReg.
 */
public abstract class CardRegBinding extends ViewDataBinding {
  @NonNull
  public final CardView cvTrack;

  @NonNull
  public final View divider2;

  @NonNull
  public final TextView textView6;

  /**
   * Holds the Reg last given to setReg. getReg returns it, and it is null until one is set.
   */
  @Bindable
  protected Reg mReg;

  /**
   * The subclass passes in the views it found in the layout, and they are stored as given.
   */
  protected CardRegBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView cvTrack, View divider2, TextView textView6) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cvTrack = cvTrack;
    this.divider2 = divider2;
    this.textView6 = textView6;
  }

  public abstract void setReg(@Nullable Reg reg);

  @Nullable
  public Reg getReg() {
    return mReg;
  }

  /**
   * Factories without a component use DataBindingUtil.getDefaultComponent() for binding adapters.
   */
  @NonNull
  public static CardRegBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CardRegBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<CardRegBinding>inflateInternal(inflater, R.layout.card_reg, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent and without attaching, so the caller must place the root view
   * itself.
   */
  @NonNull
  public static CardRegBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CardRegBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<CardRegBinding>inflateInternal(inflater, R.layout.card_reg, null, false, component);
  }

  /**
   * Wraps a view inflated from card_reg, and the overload below casts the result to this type.
   */
  public static CardRegBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CardRegBinding bind(@NonNull View view, @Nullable Object component) {
    return (CardRegBinding)bind(component, view, R.layout.card_reg);
  }
}
