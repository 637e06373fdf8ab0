/*
 * Declares the card_course_delivery binding: the CardView reachable by id, the bound
 * Customer.CourseDelivery and the static factories. Each inflate and bind overload resolves to the
 * card_course_delivery layout in ViewDataBinding, and the subclass implements setCourseDelivery,
 * whose stored value getCourseDelivery returns.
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
 * Base binding for the card_course_delivery layout. It exposes the card view and holds the bound
 * Customer.CourseDelivery.
 */
public abstract class CardCourseDeliveryBinding extends ViewDataBinding {
  @NonNull
  public final CardView cvCourseDelivery;

  /**
   * Set only through the subclass's setCourseDelivery; null until then.
   */
  @Bindable
  protected Customer.CourseDelivery mCourseDelivery;

  /**
   * The card arrives as slot 0 of the subclass's bindings, which is also the root view.
   */
  protected CardCourseDeliveryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView cvCourseDelivery) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cvCourseDelivery = cvCourseDelivery;
  }

  public abstract void setCourseDelivery(@Nullable Customer.CourseDelivery courseDelivery);

  @Nullable
  public Customer.CourseDelivery getCourseDelivery() {
    return mCourseDelivery;
  }

  @NonNull
  public static CardCourseDeliveryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Falls back to the default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CardCourseDeliveryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<CardCourseDeliveryBinding>inflateInternal(inflater, R.layout.card_course_delivery, root, attachToRoot, component);
  }

  @NonNull
  public static CardCourseDeliveryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CardCourseDeliveryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null parent and false: the card comes back detached, without parent layout params, and the
    // caller must add it.
    return ViewDataBinding.<CardCourseDeliveryBinding>inflateInternal(inflater, R.layout.card_course_delivery, null, false, component);
  }

  public static CardCourseDeliveryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CardCourseDeliveryBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps a view already inflated from card_course_delivery; the result is cast to this type.
    return (CardCourseDeliveryBinding)bind(component, view, R.layout.card_course_delivery);
  }
}
