/*
 * Binds the track actions bottom sheet layout to a Track. It keeps the six MaterialButton views
 * that a subclass finds in the inflated layout, along with the bound Track. The static inflate and
 * bind factories pass R.layout.track_actions_bottom_sheet to ViewDataBinding, which creates the
 * concrete subclass. That subclass implements setTrack and writes mTrack, and getTrack only reads
 * it back.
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

import ir.elteto.ava.R;
import ir.elteto.ava.models.Track;

public abstract class TrackActionsBottomSheetBinding extends ViewDataBinding {

    @Bindable
    protected Track mTrack;

    @NonNull
    public final com.google.android.material.button.MaterialButton btnAllSentSms;

    @NonNull
    public final com.google.android.material.button.MaterialButton btnCallViaDevice;

    @NonNull
    public final com.google.android.material.button.MaterialButton btnCallViaVoip;

    @NonNull
    public final com.google.android.material.button.MaterialButton btnCustomerLmsInfo;

    @NonNull
    public final com.google.android.material.button.MaterialButton btnSmsViaDevice;

    @NonNull
    public final com.google.android.material.button.MaterialButton btnSmsViaNet;

    /**
     * The subclass finds the views and passes them in; _localFieldCount is the number of observed
     * objects the subclass tracks.
     */
    protected TrackActionsBottomSheetBinding(Object _bindingComponent, View _root, int _localFieldCount
    , com.google.android.material.button.MaterialButton btnAllSentSms, com.google.android.material.button.MaterialButton btnCallViaDevice
    , com.google.android.material.button.MaterialButton btnCallViaVoip, com.google.android.material.button.MaterialButton btnCustomerLmsInfo
    , com.google.android.material.button.MaterialButton btnSmsViaDevice, com.google.android.material.button.MaterialButton btnSmsViaNet
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnAllSentSms = btnAllSentSms;
        this.btnCallViaDevice = btnCallViaDevice;
        this.btnCallViaVoip = btnCallViaVoip;
        this.btnCustomerLmsInfo = btnCustomerLmsInfo;
        this.btnSmsViaDevice = btnSmsViaDevice;
        this.btnSmsViaNet = btnSmsViaNet;
    }

    /**
     * Implementations must store the track, observe it and schedule a rebind so the layout
     * reflects it.
     */
    public abstract void setTrack(@Nullable Track track);

    @Nullable
    public Track getTrack() {
        return mTrack;
    }

    @NonNull
    public static TrackActionsBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
                                                         @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the app-wide default binding component, so callers need not pass one.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static TrackActionsBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
                                                         @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot true the inflated view is added to root; otherwise root only supplies
        // layout parameters.
        return ViewDataBinding.<TrackActionsBottomSheetBinding>inflateInternal(inflater, R.layout.track_actions_bottom_sheet, root, attachToRoot, component);
    }
    @NonNull
    public static TrackActionsBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static TrackActionsBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
                                                         @Nullable Object component) {
        // Inflates with no parent and without attaching, so the caller must add the returned root
        // view to a hierarchy itself.
        return ViewDataBinding.<TrackActionsBottomSheetBinding>inflateInternal(inflater, R.layout.track_actions_bottom_sheet, null, false, component);
    }
    @NonNull
    public static TrackActionsBottomSheetBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static TrackActionsBottomSheetBinding bind(@NonNull View view, @Nullable Object component) {
        // Wraps a view already inflated from this layout; the cast is needed because the base bind
        // returns a general ViewDataBinding.
        return (TrackActionsBottomSheetBinding)bind(component, view, R.layout.track_actions_bottom_sheet);
    }
}
