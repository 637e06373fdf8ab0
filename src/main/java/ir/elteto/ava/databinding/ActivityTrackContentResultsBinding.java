/*
 * Declares the typed binding for the track results card: a public handle to its add-result button,
 * the track it displays, and static factories that inflate the layout or attach to an existing
 * view and cast the result to this type. How the list follows the track is left to the subclass's
 * setTrack.
 */
package ir.elteto.ava.databinding;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;

import ir.elteto.ava.R;

public abstract class ActivityTrackContentResultsBinding extends androidx.databinding.ViewDataBinding {

        public final com.google.android.material.button.MaterialButton btnAddResult;
    /**
     * Written by the subclass's setTrack and returned by getTrack; null until then.
     */
    @Bindable
    protected ir.elteto.ava.models.Track mTrack;

    protected ActivityTrackContentResultsBinding(Object _bindingComponent, View _root
        , int _localFieldCount
        , com.google.android.material.button.MaterialButton btnAddResult
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnAddResult = btnAddResult;
    }
    public abstract void setTrack(ir.elteto.ava.models.Track Track);

    public ir.elteto.ava.models.Track getTrack() { return mTrack;}
    /**
     * Uses the default binding component; the deprecated overload takes one explicitly.
     */
    public static ActivityTrackContentResultsBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityTrackContentResultsBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, Object component) {
        return (ActivityTrackContentResultsBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.activity_track_content_results, root, attachToRoot, component);
    }
    public static ActivityTrackContentResultsBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityTrackContentResultsBinding inflate(android.view.LayoutInflater inflater, Object component) {
        return (ActivityTrackContentResultsBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.activity_track_content_results, null, false, component);
    }
    /**
     * Binds a view already inflated from activity_track_content_results. The cast assumes that
     * layout maps to this binding type.
     */
    public static ActivityTrackContentResultsBinding bind(android.view.View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityTrackContentResultsBinding bind(android.view.View view, Object component) {
        return (ActivityTrackContentResultsBinding)bind(component, view, R.layout.activity_track_content_results);
    }
}
