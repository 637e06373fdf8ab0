/*
 * Declares the binding for the track edit layout: five view fields fixed at construction, the
 * edited Track in a @Bindable field, and static inflate and bind factories keyed to
 * R.layout.activity_track_update. Each factory without a component forwards DataBindingUtil's
 * default component to its component-taking overload. ActivityTrackUpdateBindingImpl casts the
 * views it finds and passes them to the constructor in the parameter order shown, so reordering
 * the parameters means changing that call as well.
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

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import ir.elteto.ava.R;
import ir.elteto.ava.models.Track;

/**
 * Holds the views of activity_track_update (customer fields, product dropdown and its progress)
 * and the Track being edited; the concrete subclass binds them.
 */
public abstract class ActivityTrackUpdateBinding extends ViewDataBinding {
  /**
   * Email field; the subclass both fills it from the customer and copies typed text back.
   */
  @NonNull
  public final TextInputEditText etEmail;

  /**
   * National code field, bound both ways like the email field.
   */
  @NonNull
  public final TextInputEditText etNCode;

  /**
   * Name field, bound both ways like the email field.
   */
  @NonNull
  public final TextInputEditText etName;

  /**
   * The progress include is typed as a plain View.
   */
  @NonNull
  public final View progressProduct;

  /**
   * Only looked up by id; the subclass binds no value to it.
   */
  @NonNull
  public final TextInputLayout tilProduct;

  /**
   * The subclass's inverse listeners read this on every keystroke, so replacing the track changes
   * where typed text is stored.
   */
  @Bindable
  protected Track mTrack;

  /**
   * The fields are assigned in parameter order: etEmail, etNCode, etName, progressProduct,
   * tilProduct.
   */
  protected ActivityTrackUpdateBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextInputEditText etEmail, TextInputEditText etNCode, TextInputEditText etName,
      View progressProduct, TextInputLayout tilProduct) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etEmail = etEmail;
    this.etNCode = etNCode;
    this.etName = etName;
    this.progressProduct = progressProduct;
    this.tilProduct = tilProduct;
  }

  public abstract void setTrack(@Nullable Track track);

  /**
   * Null until setTrack runs.
   */
  @Nullable
  public Track getTrack() {
    return mTrack;
  }

  @NonNull
  public static ActivityTrackUpdateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only supplies layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityTrackUpdateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityTrackUpdateBinding>inflateInternal(inflater, R.layout.activity_track_update, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityTrackUpdateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityTrackUpdateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityTrackUpdateBinding>inflateInternal(inflater, R.layout.activity_track_update, null, false, component);
  }

  /**
   * Attaches to an existing view of this layout instead of inflating a new one.
   */
  public static ActivityTrackUpdateBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityTrackUpdateBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityTrackUpdateBinding)bind(component, view, R.layout.activity_track_update);
  }
}
