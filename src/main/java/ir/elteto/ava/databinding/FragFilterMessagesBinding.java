/*
 * Base type for the frag_filter_messages form. It exposes the receiver auto-complete field and its
 * layout, the title field and its layout, and a receiver progress view, and it keeps the bound
 * Filter.Message. Its static factories either inflate the layout or bind to a view already
 * inflated from it. Subclasses implement setFilter.
 */
package ir.elteto.ava.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatAutoCompleteTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import ir.elteto.ava.R;
import ir.elteto.ava.models.Filter;

public abstract class FragFilterMessagesBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatAutoCompleteTextView etReceiver;

  @NonNull
  public final TextInputEditText etTitle;

  /**
   * Held as a plain View, so only View methods such as visibility are reachable without a cast.
   */
  @NonNull
  public final View progressReceiver;

  @NonNull
  public final TextInputLayout tilReceiver;

  @NonNull
  public final TextInputLayout tilTitle;

  /**
   * Current filter, null before any setFilter; getFilter returns it as stored.
   */
  @Bindable
  protected Filter.Message mFilter;

  protected FragFilterMessagesBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatAutoCompleteTextView etReceiver, TextInputEditText etTitle, View progressReceiver,
      TextInputLayout tilReceiver, TextInputLayout tilTitle) {
    // The views are stored once here and stay the same for the binding's lifetime.
    super(_bindingComponent, _root, _localFieldCount);
    this.etReceiver = etReceiver;
    this.etTitle = etTitle;
    this.progressReceiver = progressReceiver;
    this.tilReceiver = tilReceiver;
    this.tilTitle = tilTitle;
  }

  public abstract void setFilter(@Nullable Filter.Message filter);

  @Nullable
  public Filter.Message getFilter() {
    return mFilter;
  }

  @NonNull
  public static FragFilterMessagesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot has LayoutInflater's meaning; the default binding component is used.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragFilterMessagesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragFilterMessagesBinding>inflateInternal(inflater, R.layout.frag_filter_messages, root, attachToRoot, component);
  }

  @NonNull
  public static FragFilterMessagesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragFilterMessagesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the form comes back detached.
    return ViewDataBinding.<FragFilterMessagesBinding>inflateInternal(inflater, R.layout.frag_filter_messages, null, false, component);
  }

  public static FragFilterMessagesBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragFilterMessagesBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of frag_filter_messages for the cast to hold.
    return (FragFilterMessagesBinding)bind(component, view, R.layout.frag_filter_messages);
  }
}
