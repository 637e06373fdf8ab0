/*
 * Declares the binding for the report card layout. It holds final references to the card, two
 * dividers, an arrow icon view, a small info frame, a large info layout and the frame that
 * contains them, and seven text views, and it keeps the Report model that getReport returns and
 * the concrete subclass's setReport writes. Every static inflate and bind method resolves to
 * R.layout.card_report: inflate builds a new view tree through ViewDataBinding.inflateInternal,
 * and bind wraps a view that already exists.
 */
package ir.elteto.ava.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.mikepenz.iconics.view.IconicsImageView;

import ir.elteto.ava.R;
import ir.elteto.ava.models.Report;

public abstract class CardReportBinding extends ViewDataBinding {
  @NonNull
  public final CardView cvReport;

  @NonNull
  public final View divider2;

  @NonNull
  public final View divider3;

  @NonNull
  public final IconicsImageView ivArrow;

  @NonNull
  public final FrameLayout layoutInfo;

  @NonNull
  public final LinearLayout layoutInfoBig;

  @NonNull
  public final FrameLayout layoutInfoSmall;

  @NonNull
  public final TextView textView7;

  @NonNull
  public final TextView textView8;

  @NonNull
  public final TextView tvAllInfo;

  @NonNull
  public final TextView tvCategory;

  @NonNull
  public final TextView tvGroup;

  @NonNull
  public final TextView tvResult;

  @NonNull
  public final TextView tvSource;

  /**
   * Written only by the subclass setter and returned by getReport; it stays null until a report is
   * set.
   */
  @Bindable
  protected Report mReport;

  /**
   * Each view argument is stored unchanged in its final field; _localFieldCount tells the base
   * class how many observable slots the subclass may register.
   */
  protected CardReportBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView cvReport, View divider2, View divider3, IconicsImageView ivArrow,
      FrameLayout layoutInfo, LinearLayout layoutInfoBig, FrameLayout layoutInfoSmall,
      TextView textView7, TextView textView8, TextView tvAllInfo, TextView tvCategory,
      TextView tvGroup, TextView tvResult, TextView tvSource) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cvReport = cvReport;
    this.divider2 = divider2;
    this.divider3 = divider3;
    this.ivArrow = ivArrow;
    this.layoutInfo = layoutInfo;
    this.layoutInfoBig = layoutInfoBig;
    this.layoutInfoSmall = layoutInfoSmall;
    this.textView7 = textView7;
    this.textView8 = textView8;
    this.tvAllInfo = tvAllInfo;
    this.tvCategory = tvCategory;
    this.tvGroup = tvGroup;
    this.tvResult = tvResult;
    this.tvSource = tvSource;
  }

  public abstract void setReport(@Nullable Report report);

  @Nullable
  public Report getReport() {
    return mReport;
  }

  @NonNull
  public static CardReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The overloads without a component argument fall back to
    // DataBindingUtil.getDefaultComponent().
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CardReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<CardReportBinding>inflateInternal(inflater, R.layout.card_report, root, attachToRoot, component);
  }

  @NonNull
  public static CardReportBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CardReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false, the card comes back detached from any view group.
    return ViewDataBinding.<CardReportBinding>inflateInternal(inflater, R.layout.card_report, null, false, component);
  }

  public static CardReportBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CardReportBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from card_report.
    return (CardReportBinding)bind(component, view, R.layout.card_report);
  }
}
