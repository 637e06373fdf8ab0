/*
 * Abstract base for the report-filter binding. It holds references to the eleven views of
 * frag_filter_reports and the bindable Filter.Report model, and offers static inflate and bind
 * entry points. Every factory overload ends in ViewDataBinding.inflateInternal or bind with
 * R.layout.frag_filter_reports. FragFilterReportsBindingImpl supplies setFilter and the view
 * updates.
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

public abstract class FragFilterReportsBinding extends ViewDataBinding {
    @NonNull
    public final AppCompatAutoCompleteTextView etResult;
    @NonNull
    public final TextInputEditText etResultFrom;
    @NonNull
    public final TextInputEditText etResultTo;
    @NonNull
    public final TextInputEditText etTrackFrom;
    @NonNull
    public final TextInputEditText etTrackTo;
    @NonNull
    public final View includeProgressResult;
    @NonNull
    public final TextInputLayout tilResult;
    @NonNull
    public final TextInputLayout tilResultFrom;
    @NonNull
    public final TextInputLayout tilResultTo;
    @NonNull
    public final TextInputLayout tilTrackFrom;
    @NonNull
    public final TextInputLayout tilTrackTo;
    @Bindable
    protected Filter.Report mFilter;

    /**
     * The subclass passes views that are already found and cast. _localFieldCount sets how many
     * observable slots ViewDataBinding allocates.
     */
    protected FragFilterReportsBinding(Object _bindingComponent, View _root, int _localFieldCount,
        AppCompatAutoCompleteTextView etResult, TextInputEditText etResultFrom,
        TextInputEditText etResultTo, TextInputEditText etTrackFrom, TextInputEditText etTrackTo,
        View includeProgressResult, TextInputLayout tilResult, TextInputLayout tilResultFrom,
        TextInputLayout tilResultTo, TextInputLayout tilTrackFrom, TextInputLayout tilTrackTo) {
        super(_bindingComponent, _root, _localFieldCount);
        this.etResult = etResult;
        this.etResultFrom = etResultFrom;
        this.etResultTo = etResultTo;
        this.etTrackFrom = etTrackFrom;
        this.etTrackTo = etTrackTo;
        this.includeProgressResult = includeProgressResult;
        this.tilResult = tilResult;
        this.tilResultFrom = tilResultFrom;
        this.tilResultTo = tilResultTo;
        this.tilTrackFrom = tilTrackFrom;
        this.tilTrackTo = tilTrackTo;
    }

    /**
     * The implementation in FragFilterReportsBindingImpl also registers the model for change
     * callbacks and requests a rebind.
     */
    public abstract void setFilter(@Nullable Filter.Report filter);

    @Nullable
    public Filter.Report getFilter() {
        return mFilter;
    }

    @NonNull
    public static FragFilterReportsBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the app-wide default DataBindingComponent, which is null if none was set.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This method receives DataBindingComponent instance as type, Object is used to avoid
     * incompatible type in the override of other inflate methods in ViewDataBinding.
     */
    @Deprecated
    @NonNull
    public static FragFilterReportsBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // When attachToRoot is false, the parent only supplies layout parameters; when it is true,
        // the inflated view is added to it.
        return ViewDataBinding.<FragFilterReportsBinding>inflateInternal(inflater, R.layout.frag_filter_reports, root, attachToRoot, component);
    }

    @NonNull
    public static FragFilterReportsBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and without attaching, so the caller must add the root view
        // itself.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This method receives DataBindingComponent instance as type, Object is used to avoid
     * incompatible type in the override of other inflate methods in ViewDataBinding.
     */
    @Deprecated
    @NonNull
    public static FragFilterReportsBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        return ViewDataBinding.<FragFilterReportsBinding>inflateInternal(inflater, R.layout.frag_filter_reports, null, false, component);
    }

    @NonNull
    public static FragFilterReportsBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This method receives DataBindingComponent instance as type, Object is used to avoid
     * incompatible type in the override of other bind methods in ViewDataBinding.
     */
    @Deprecated
    @NonNull
    public static FragFilterReportsBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must be the root of an inflated frag_filter_reports layout for this lookup and
        // cast to succeed.
        return (FragFilterReportsBinding)bind(component, view, R.layout.frag_filter_reports);
    }
}
