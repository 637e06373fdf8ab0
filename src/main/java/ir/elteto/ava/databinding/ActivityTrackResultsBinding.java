/*
 * Supplies static factories that inflate or attach R.layout.activity_track_results and return the
 * result as this type. Factories that take no component forward DataBindingUtil's default
 * component to the component-taking forms. Those forms pass the layout id to
 * ViewDataBinding.inflateInternal or to bind.
 */
package ir.elteto.ava.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import ir.elteto.ava.R;

/**
 * Base type for the activity_track_results layout binding. The layout declares no variable and no
 * view with an id, so only the root is reachable, through getRoot.
 */
public abstract class ActivityTrackResultsBinding extends ViewDataBinding {

    /**
     * Takes no view arguments, since there are no views here to hand over.
     */
    protected ActivityTrackResultsBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }
    @NonNull
    public static ActivityTrackResultsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityTrackResultsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The type argument on inflateInternal gives the return type, so no cast is needed, unlike
        // bind below.
        return ViewDataBinding.<ActivityTrackResultsBinding>inflateInternal(inflater, R.layout.activity_track_results, root, attachToRoot, component);
    }
    @NonNull
    public static ActivityTrackResultsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityTrackResultsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // A null root with attachToRoot false returns the view unattached and without layout
        // params.
        return ViewDataBinding.<ActivityTrackResultsBinding>inflateInternal(inflater, R.layout.activity_track_results, null, false, component);
    }
    public static ActivityTrackResultsBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityTrackResultsBinding bind(@NonNull View view, @Nullable Object component) {
        // bind returns the base type, so the result is cast to this one.
        return (ActivityTrackResultsBinding)bind(component, view, R.layout.activity_track_results);
    }
}
