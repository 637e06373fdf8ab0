/*
 * Base type for the card_user_report layout. It holds the card, a recycler view and three text
 * views, and keeps the bound UserReport. Its static factories either inflate the layout or attach
 * to a view already inflated from it. Subclasses supply setUserReport.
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
import androidx.recyclerview.widget.RecyclerView;

import ir.elteto.ava.R;
import ir.elteto.ava.models.UserReport;

public abstract class CardUserReportBinding extends ViewDataBinding {
  @NonNull
  public final CardView cvUserReport;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView textView5;

  @NonNull
  public final TextView textView7;

  @NonNull
  public final TextView textView8;

  /**
   * Bound user report, null until setUserReport is called; getUserReport returns it as stored.
   */
  @Bindable
  protected UserReport mUserReport;

  protected CardUserReportBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView cvUserReport, RecyclerView recyclerView, TextView textView5, TextView textView7,
      TextView textView8) {
    // _localFieldCount tells the base how many observable slots to track; the views passed after
    // it are stored once as final fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.cvUserReport = cvUserReport;
    this.recyclerView = recyclerView;
    this.textView5 = textView5;
    this.textView7 = textView7;
    this.textView8 = textView8;
  }

  public abstract void setUserReport(@Nullable UserReport userReport);

  @Nullable
  public UserReport getUserReport() {
    return mUserReport;
  }

  @NonNull
  public static CardUserReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component; attachToRoot has LayoutInflater's meaning and adds the
    // card to root when true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CardUserReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<CardUserReportBinding>inflateInternal(inflater, R.layout.card_user_report, root, attachToRoot, component);
  }

  @NonNull
  public static CardUserReportBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CardUserReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the card comes back detached and no parent layout parameters
    // apply.
    return ViewDataBinding.<CardUserReportBinding>inflateInternal(inflater, R.layout.card_user_report, null, false, component);
  }

  public static CardUserReportBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CardUserReportBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds to an existing view, which must be the root of card_user_report for the cast to hold.
    return (CardUserReportBinding)bind(component, view, R.layout.card_user_report);
  }
}
