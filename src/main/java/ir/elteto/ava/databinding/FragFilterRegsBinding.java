/*
 * Base type for the frag_filter_regs form. It exposes the mobile and name fields and their
 * layouts, and keeps the bound Filter.Reg. Its static factories either inflate the layout or bind
 * to a view already inflated from it. Concrete subclasses supply setFilter.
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
import ir.elteto.ava.models.Filter;

public abstract class FragFilterRegsBinding extends ViewDataBinding {
  @NonNull
  public final TextInputEditText etRegMobile;

  @NonNull
  public final TextInputEditText etRegName;

  @NonNull
  public final TextInputLayout tilRegMobile;

  @NonNull
  public final TextInputLayout tilRegName;

  /**
   * Current filter, null until setFilter is called; getFilter returns it as stored.
   */
  @Bindable
  protected Filter.Reg mFilter;

  protected FragFilterRegsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextInputEditText etRegMobile, TextInputEditText etRegName, TextInputLayout tilRegMobile,
      TextInputLayout tilRegName) {
    // The base receives the local field count; the four views stay fixed for the binding's
    // lifetime.
    super(_bindingComponent, _root, _localFieldCount);
    this.etRegMobile = etRegMobile;
    this.etRegName = etRegName;
    this.tilRegMobile = tilRegMobile;
    this.tilRegName = tilRegName;
  }

  public abstract void setFilter(@Nullable Filter.Reg filter);

  @Nullable
  public Filter.Reg getFilter() {
    return mFilter;
  }

  @NonNull
  public static FragFilterRegsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component; attachToRoot decides whether the form is added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragFilterRegsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragFilterRegsBinding>inflateInternal(inflater, R.layout.frag_filter_regs, root, attachToRoot, component);
  }

  @NonNull
  public static FragFilterRegsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragFilterRegsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent and returns the form detached.
    return ViewDataBinding.<FragFilterRegsBinding>inflateInternal(inflater, R.layout.frag_filter_regs, null, false, component);
  }

  public static FragFilterRegsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragFilterRegsBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the base result, so the view must be the root of frag_filter_regs.
    return (FragFilterRegsBinding)bind(component, view, R.layout.frag_filter_regs);
  }
}
