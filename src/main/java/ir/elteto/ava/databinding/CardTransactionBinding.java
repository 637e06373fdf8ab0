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
 * Base binding for the card_transaction layout. It exposes the card view and holds the bound
 * Customer.Transaction; a subclass supplies setTransaction and the view updates.
 */
public abstract class CardTransactionBinding extends ViewDataBinding {
  @NonNull
  public final CardView cvTransaction;

  /**
   * Set through the abstract setTransaction; getTransaction returns it as is, null included.
   */
  @Bindable
  protected Customer.Transaction mTransaction;

  protected CardTransactionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView cvTransaction) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cvTransaction = cvTransaction;
  }

  public abstract void setTransaction(@Nullable Customer.Transaction transaction);

  @Nullable
  public Customer.Transaction getTransaction() {
    return mTransaction;
  }

  @NonNull
  public static CardTransactionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Falls back to the process-wide default component set through
    // DataBindingUtil.setDefaultComponent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * Use DataBindingUtil.setDefaultComponent to set the global default DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static CardTransactionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<CardTransactionBinding>inflateInternal(inflater, R.layout.card_transaction, root, attachToRoot, component);
  }

  @NonNull
  public static CardTransactionBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * Use DataBindingUtil.setDefaultComponent to set the global default DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static CardTransactionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<CardTransactionBinding>inflateInternal(inflater, R.layout.card_transaction, null, false, component);
  }

  public static CardTransactionBinding bind(@NonNull View view) {
    // Only for views inflated from card_transaction; the layout id picks which binding class is
    // created.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * Use DataBindingUtil.setDefaultComponent to set the global default DataBindingComponent.
   */
  @Deprecated
  public static CardTransactionBinding bind(@NonNull View view, @Nullable Object component) {
    return (CardTransactionBinding)bind(component, view, ir.elteto.ava.R.layout.card_transaction);
  }
}
