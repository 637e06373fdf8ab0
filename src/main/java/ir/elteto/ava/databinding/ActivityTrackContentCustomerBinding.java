/*
 * Declares the typed binding for the customer card layout: a public handle to its edit button, the
 * track it shows, and static factories that inflate the layout or attach to an existing view and
 * cast the result to this type. How setting the track updates the views is left to the subclass's
 * setTrack.
 */
package ir.elteto.ava.databinding;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;

import ir.elteto.ava.R;

public abstract class ActivityTrackContentCustomerBinding extends androidx.databinding.ViewDataBinding {

        public final com.google.android.material.button.MaterialButton btnEdit;
    /**
     * Written by the subclass's setTrack and returned by getTrack; null until a track is set.
     */
    @Bindable
    protected ir.elteto.ava.models.Track mTrack;

    protected ActivityTrackContentCustomerBinding(Object _bindingComponent, View _root
        , int _localFieldCount
        , com.google.android.material.button.MaterialButton btnEdit
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnEdit = btnEdit;
    }
    public abstract void setTrack(ir.elteto.ava.models.Track Track);

    public ir.elteto.ava.models.Track getTrack() { return mTrack;}
    /**
     * Inflates activity_track_content_customer under root with the default binding component. The
     * cast assumes the layout maps to a subclass of this type.
     */
    public static ActivityTrackContentCustomerBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityTrackContentCustomerBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, Object component) {
        return (ActivityTrackContentCustomerBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.activity_track_content_customer, root, attachToRoot, component);
    }
    /**
     * Inflates with no parent and without attaching.
     */
    public static ActivityTrackContentCustomerBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityTrackContentCustomerBinding inflate(android.view.LayoutInflater inflater, Object component) {
        return (ActivityTrackContentCustomerBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.activity_track_content_customer, null, false, component);
    }
    /**
     * Binds a view already inflated from this layout, again using the default component.
     */
    public static ActivityTrackContentCustomerBinding bind(android.view.View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityTrackContentCustomerBinding bind(android.view.View view, Object component) {
        return (ActivityTrackContentCustomerBinding)bind(component, view, R.layout.activity_track_content_customer);
    }
}
