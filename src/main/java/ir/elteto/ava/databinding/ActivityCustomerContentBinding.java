/*
 * Abstract binding for the activity_customer_content layout, exposing its three RecyclerViews for
 * courses, credits and transactions plus one bindable Customer variable. The factory methods
 * resolve to inflateInternal or bind with that layout id, using the default component unless one
 * is passed. The concrete subclass supplies setCustomer and the view updates.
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
import androidx.recyclerview.widget.RecyclerView;

import ir.elteto.ava.R;
import ir.elteto.ava.models.Customer;

public abstract class ActivityCustomerContentBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView rvCourses;

  @NonNull
  public final RecyclerView rvCredits;

  @NonNull
  public final RecyclerView rvTransactions;

  /**
   * Read through getCustomer; it stays null until setCustomer runs.
   */
  @Bindable
  protected Customer mCustomer;

  /**
   * Receives the views found by the subclass; _localFieldCount sizes the base class's table of
   * observed objects.
   */
  protected ActivityCustomerContentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView rvCourses, RecyclerView rvCredits,
      RecyclerView rvTransactions) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rvCourses = rvCourses;
    this.rvCredits = rvCredits;
    this.rvTransactions = rvTransactions;
  }

  /**
   * In the shown implementation this stores the value, marks the customer bit dirty and requests a
   * rebind.
   */
  public abstract void setCustomer(@Nullable Customer customer);

  @Nullable
  public Customer getCustomer() {
    return mCustomer;
  }

  /**
   * Inflates under root for layout parameters, optionally attaching to it, with the default
   * binding component.
   */
  @NonNull
  public static ActivityCustomerContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.activity_customer_content, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static ActivityCustomerContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityCustomerContentBinding>inflateInternal(inflater, R.layout.activity_customer_content, root, attachToRoot, component);
  }

  /**
   * Inflates detached with no parent, so layout parameters come only from the layout itself.
   */
  @NonNull
  public static ActivityCustomerContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.activity_customer_content, null, false, component)
   */
  @NonNull
  @Deprecated
  public static ActivityCustomerContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityCustomerContentBinding>inflateInternal(inflater, R.layout.activity_customer_content, null, false, component);
  }

  /**
   * Binds an existing view tree that must come from activity_customer_content, as the cast
   * assumes.
   */
  public static ActivityCustomerContentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static ActivityCustomerContentBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ActivityCustomerContentBinding)bind(component, view, R.layout.activity_customer_content);
  }
}
