/*
 * Declares the track card binding: three image buttons, the card, a divider and a text view from
 * card_track, and the Track being shown, with setTrack left to a subclass. The inflate overloads
 * without a component pass the default component on to the deprecated ones, which inflate
 * R.layout.card_track through inflateInternal. bind wraps a view already inflated from that
 * layout.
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

public abstract class CardTrackBinding extends ViewDataBinding {
    /**
     * The buttons are public final fields, and this class attaches no listeners to them, so any
     * click handling is set up by the caller.
     */
    @NonNull
    public final android.widget.ImageView btnAddResult;
    @NonNull
    public final android.widget.ImageView btnEdit;
    @NonNull
    public final android.widget.ImageView btnMore;
    @NonNull
    public final androidx.cardview.widget.CardView cvTrack;
    @NonNull
    public final View divider2;
    @NonNull
    public final android.widget.TextView textView6;
    /**
     * Returned by getTrack; only the subclass's setTrack writes it.
     */
    @Bindable
    protected Track mTrack;

    /**
     * Stores each found view as given; a subclass must pass the views in this parameter order.
     */
    protected CardTrackBinding(Object _bindingComponent, View _root, int _localFieldCount,
        android.widget.ImageView btnAddResult, android.widget.ImageView btnEdit, android.widget.ImageView btnMore,
        androidx.cardview.widget.CardView cvTrack, View divider2, android.widget.TextView textView6) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnAddResult = btnAddResult;
        this.btnEdit = btnEdit;
        this.btnMore = btnMore;
        this.cvTrack = cvTrack;
        this.divider2 = divider2;
        this.textView6 = textView6;
    }
    public abstract void setTrack(@Nullable Track Track);
    @Nullable
    public Track getTrack() {
        return mTrack;
    }
    @NonNull
    public static CardTrackBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static CardTrackBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot true the card is added to root; with false, root only lends layout
        // parameters.
        return ViewDataBinding.<CardTrackBinding>inflateInternal(inflater, R.layout.card_track, root, attachToRoot, component);
    }
    @NonNull
    public static CardTrackBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static CardTrackBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // With no parent and false, the card comes back detached.
        return ViewDataBinding.<CardTrackBinding>inflateInternal(inflater, R.layout.card_track, null, false, component);
    }
    public static CardTrackBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static CardTrackBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast holds only when the view was inflated from card_track.
        return (CardTrackBinding)bind(component, view, R.layout.card_track);
    }
}
