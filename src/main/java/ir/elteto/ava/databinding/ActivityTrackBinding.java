/*
 * Declares the common shape of the track screen binding: the two buttons as final fields, the
 * shown Track in a @Bindable field, and static factories for R.layout.activity_track. Factories
 * that take no component pass DataBindingUtil's default component to their deprecated
 * component-taking forms. Those forms hand the layout id to ViewDataBinding, either to inflate a
 * new view tree or to attach to an existing one, and cast the result to this abstract type.
 */
package ir.elteto.ava.databinding;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;

import ir.elteto.ava.R;

/**
 * Base type for the track screen layout. It exposes the edit and add-result buttons and the Track
 * that is shown.
 */
public abstract class ActivityTrackBinding extends androidx.databinding.ViewDataBinding {

        /**
         * Only the reference is held here; no value is bound to this button.
         */
        public final com.google.android.material.button.MaterialButton btnAddResult;
        public final com.google.android.material.button.MaterialButton btnEdit;
    @Bindable
    protected ir.elteto.ava.models.Track mTrack;

    /**
     * _localFieldCount goes straight to ViewDataBinding and sets how many observed objects the
     * subclass may register.
     */
    protected ActivityTrackBinding(Object _bindingComponent, View _root
        , int _localFieldCount
        , com.google.android.material.button.MaterialButton btnAddResult
        , com.google.android.material.button.MaterialButton btnEdit
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnAddResult = btnAddResult;
        this.btnEdit = btnEdit;
    }
    /**
     * The concrete binding decides how the track is stored in mTrack and when the views update.
     */
    public abstract void setTrack(ir.elteto.ava.models.Track Track);

    /**
     * Null until a track has been set.
     */
    public ir.elteto.ava.models.Track getTrack() { return mTrack;}
    /**
     * With attachToRoot false, root only supplies layout params, as with LayoutInflater.
     */
    public static ActivityTrackBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityTrackBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, Object component) {
        return (ActivityTrackBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.activity_track, root, attachToRoot, component);
    }
    /**
     * Inflates with no parent, so the root view has no layout params until it is added somewhere.
     */
    public static ActivityTrackBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityTrackBinding inflate(android.view.LayoutInflater inflater, Object component) {
        return (ActivityTrackBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.activity_track, null, false, component);
    }
    /**
     * Attaches to a view of activity_track that is already inflated instead of inflating a new
     * one.
     */
    public static ActivityTrackBinding bind(android.view.View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityTrackBinding bind(android.view.View view, Object component) {
        return (ActivityTrackBinding)bind(component, view, R.layout.activity_track);
    }
}
