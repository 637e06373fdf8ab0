/*
 * Abstract base for the track-filter binding. It holds the seventeen views of frag_filter_tracks
 * (seven text fields, three progress views and seven text input layouts) and the bindable
 * Filter.Track model. All static inflate and bind overloads end in ViewDataBinding.inflateInternal
 * or bind with R.layout.frag_filter_tracks, using the default DataBindingComponent unless one is
 * passed. Because the class is abstract, a subclass must supply setFilter and the copying of model
 * values into the views.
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

public abstract class FragFilterTracksBinding extends ViewDataBinding {
    /**
     * View references are public, final and non-null once construction ends, so callers read them
     * directly.
     */
    @NonNull
    public final AppCompatAutoCompleteTextView etCategory;
    @NonNull
    public final TextInputEditText etDesc;
    @NonNull
    public final TextInputEditText etMobile;
    @NonNull
    public final TextInputEditText etNCode;
    @NonNull
    public final TextInputEditText etName;
    @NonNull
    public final AppCompatAutoCompleteTextView etProduct;
    @NonNull
    public final AppCompatAutoCompleteTextView etResult;
    @NonNull
    public final View includeProgressCategory;
    @NonNull
    public final View includeProgressProduct;
    @NonNull
    public final View includeProgressResult;
    @NonNull
    public final TextInputLayout tilCategory;
    @NonNull
    public final TextInputLayout tilDesc;
    @NonNull
    public final TextInputLayout tilMobile;
    @NonNull
    public final TextInputLayout tilNCode;
    @NonNull
    public final TextInputLayout tilName;
    @NonNull
    public final TextInputLayout tilProduct;
    @NonNull
    public final TextInputLayout tilResult;
    @Bindable
    protected Filter.Track mFilter;

    /**
     * Each view reference is stored once here. _localFieldCount goes to ViewDataBinding and sets
     * how many observable slots the binding can register.
     */
    protected FragFilterTracksBinding(Object _bindingComponent, View _root, int _localFieldCount,
        AppCompatAutoCompleteTextView etCategory, TextInputEditText etDesc,
        TextInputEditText etMobile, TextInputEditText etNCode, TextInputEditText etName,
        AppCompatAutoCompleteTextView etProduct, AppCompatAutoCompleteTextView etResult,
        View includeProgressCategory, View includeProgressProduct, View includeProgressResult,
        TextInputLayout tilCategory, TextInputLayout tilDesc, TextInputLayout tilMobile,
        TextInputLayout tilNCode, TextInputLayout tilName, TextInputLayout tilProduct,
        TextInputLayout tilResult) {
        super(_bindingComponent, _root, _localFieldCount);
        this.etCategory = etCategory;
        this.etDesc = etDesc;
        this.etMobile = etMobile;
        this.etNCode = etNCode;
        this.etName = etName;
        this.etProduct = etProduct;
        this.etResult = etResult;
        this.includeProgressCategory = includeProgressCategory;
        this.includeProgressProduct = includeProgressProduct;
        this.includeProgressResult = includeProgressResult;
        this.tilCategory = tilCategory;
        this.tilDesc = tilDesc;
        this.tilMobile = tilMobile;
        this.tilNCode = tilNCode;
        this.tilName = tilName;
        this.tilProduct = tilProduct;
        this.tilResult = tilResult;
    }

    /**
     * Abstract, so the implementing class decides how the model is stored, observed and shown.
     */
    public abstract void setFilter(@Nullable Filter.Track filter);

    @Nullable
    public Filter.Track getFilter() {
        return mFilter;
    }

    @NonNull
    public static FragFilterTracksBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // Looks up the default DataBindingComponent, which may be null, then uses the
        // four-argument form.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This method receives DataBindingComponent instance as type, Object is used to avoid
     * incompatible type in the override of other inflate methods in ViewDataBinding.
     */
    @Deprecated
    @NonNull
    public static FragFilterTracksBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // When attachToRoot is false, the parent is used only for layout parameters; when it is
        // true, the inflated view is added to it.
        return ViewDataBinding.<FragFilterTracksBinding>inflateInternal(inflater, R.layout.frag_filter_tracks, root, attachToRoot, component);
    }

    @NonNull
    public static FragFilterTracksBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and without attaching, so the caller adds the root view.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This method receives DataBindingComponent instance as type, Object is used to avoid
     * incompatible type in the override of other inflate methods in ViewDataBinding.
     */
    @Deprecated
    @NonNull
    public static FragFilterTracksBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        return ViewDataBinding.<FragFilterTracksBinding>inflateInternal(inflater, R.layout.frag_filter_tracks, null, false, component);
    }

    @NonNull
    public static FragFilterTracksBinding bind(@NonNull View view) {
        // Uses the same default-component lookup as inflate.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This method receives DataBindingComponent instance as type, Object is used to avoid
     * incompatible type in the override of other bind methods in ViewDataBinding.
     */
    @Deprecated
    @NonNull
    public static FragFilterTracksBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must be the root of an inflated frag_filter_tracks layout for the layout lookup
        // and the cast to succeed.
        return (FragFilterTracksBinding)bind(component, view, R.layout.frag_filter_tracks);
    }
}
