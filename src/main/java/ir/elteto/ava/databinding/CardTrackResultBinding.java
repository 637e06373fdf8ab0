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
import ir.elteto.ava.models.TrackResult;

/**
 * Base binding for the card_track_result layout. It holds the card and divider views and the bound
 * TrackResult; the concrete subclass observes the data and updates the views.
 */
public abstract class CardTrackResultBinding extends ViewDataBinding {
  @NonNull
  public final CardView cvTrackResult;

  @NonNull
  public final View divider2;

  /**
   * Written through setTrackResult in the subclass and returned unchanged by getTrackResult, null
   * included.
   */
  @Bindable
  protected TrackResult mTrackResult;

  protected CardTrackResultBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView cvTrackResult, View divider2) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cvTrackResult = cvTrackResult;
    this.divider2 = divider2;
  }

  public abstract void setTrackResult(@Nullable TrackResult trackResult);

  @Nullable
  public TrackResult getTrackResult() {
    return mTrackResult;
  }

  @NonNull
  public static CardTrackResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the process-wide default component set through DataBindingUtil.setDefaultComponent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * Use DataBindingUtil.setDefaultComponent to set the global default DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static CardTrackResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<CardTrackResultBinding>inflateInternal(inflater, R.layout.card_track_result, root, attachToRoot, component);
  }

  @NonNull
  public static CardTrackResultBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * Use DataBindingUtil.setDefaultComponent to set the global default DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static CardTrackResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<CardTrackResultBinding>inflateInternal(inflater, R.layout.card_track_result, null, false, component);
  }

  public static CardTrackResultBinding bind(@NonNull View view) {
    // Only for a view inflated from card_track_result; the layout id picks which binding class is
    // created.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * Use DataBindingUtil.setDefaultComponent to set the global default DataBindingComponent.
   */
  @Deprecated
  public static CardTrackResultBinding bind(@NonNull View view, @Nullable Object component) {
    return (CardTrackResultBinding)bind(component, view, ir.elteto.ava.R.layout.card_track_result);
  }
}
