/*
 * Abstract data-binding base for layout_create_track_result. The static inflate and bind factories
 * pass this layout's id to ViewDataBinding, which builds the concrete binding and returns it cast
 * to this type. The view fields are set once by the constructor and never reassigned.
 * setTrackResult is abstract, so storing the value, watching it and scheduling a rebind are left
 * to the subclass, while getTrackResult only reads the field back.
 */
package ir.elteto.ava.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.chip.ChipGroup;
import com.google.android.material.textfield.TextInputEditText;

import ir.elteto.ava.R;
import ir.elteto.ava.models.TrackResult;
import ir.selmevik.progressbutton.widget.NormalProgressButton;

/**
 * Holds the views of layout_create_track_result (result chips, text, error line and the two
 * buttons) and the TrackResult being written; the concrete subclass binds them.
 */
public abstract class LayoutCreateTrackResultBinding extends ViewDataBinding {
  @NonNull
  public final MaterialButton btnCancel;

  @NonNull
  public final NormalProgressButton btnSubmit;

  @NonNull
  public final ChipGroup chipGroup;

  @NonNull
  public final TextInputEditText etText;

  @NonNull
  public final TextView tvError;

  @Bindable
  protected TrackResult mTrackResult;

  /**
   * _localFieldCount is the number of observable values the binding tracks; the view arguments
   * arrive already found in the inflated layout and are only stored here.
   */
  protected LayoutCreateTrackResultBinding(Object _bindingComponent, View _root,
      int _localFieldCount, MaterialButton btnCancel, NormalProgressButton btnSubmit,
      ChipGroup chipGroup, TextInputEditText etText, TextView tvError) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnCancel = btnCancel;
    this.btnSubmit = btnSubmit;
    this.chipGroup = chipGroup;
    this.etText = etText;
    this.tvError = tvError;
  }

  public abstract void setTrackResult(@Nullable TrackResult trackResult);

  @Nullable
  public TrackResult getTrackResult() {
    return mTrackResult;
  }

  @NonNull
  public static LayoutCreateTrackResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Falls back to the default binding component and lets the four-argument overload do the
    // inflation.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutCreateTrackResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, the root only supplies layout params and the returned view is not
    // added to it.
    return ViewDataBinding.<LayoutCreateTrackResultBinding>inflateInternal(inflater, R.layout.layout_create_track_result, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutCreateTrackResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutCreateTrackResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the root view gets no layout params from a container and is not
    // attached.
    return ViewDataBinding.<LayoutCreateTrackResultBinding>inflateInternal(inflater, R.layout.layout_create_track_result, null, false, component);
  }

  public static LayoutCreateTrackResultBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutCreateTrackResultBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when the view was inflated from layout_create_track_result.
    return (LayoutCreateTrackResultBinding)bind(component, view, R.layout.layout_create_track_result);
  }
}
