/*
 * Keeps the results RecyclerView in step with a Track's result list. setTrack registers a listener
 * on the track in slot 0 and marks it dirty. onFieldChange turns a whole-object or trackResults
 * notification into a dirty bit. executeBindings reads the list and hands it to
 * TrackUI.setResults, and any set bit leads to that same read and write.
 */
package ir.elteto.ava.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import ir.elteto.ava.BR;
import ir.elteto.ava.R;

public class ActivityTrackContentResultsBindingImpl extends ActivityTrackContentResultsBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The button gets slot 2, after the root card (0) and the list (1).
        sViewsWithIds.put(R.id.btnAddResult, 2);
    }
    // views
    private final androidx.cardview.widget.CardView mboundView0;
    private final androidx.recyclerview.widget.RecyclerView mboundView1;

    public ActivityTrackContentResultsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ActivityTrackContentResultsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A single observable slot, holding the track.
        super(bindingComponent, root, 1
            , (com.google.android.material.button.MaterialButton) bindings[2]
            );
        this.mboundView0 = (androidx.cardview.widget.CardView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.recyclerview.widget.RecyclerView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x4 marks a full refresh. executeBindings treats it like the other bits
                // because it tests only the combined mask 0x7.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (BR.track == variableId) {
            setTrack((ir.elteto.ava.models.Track) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setTrack(ir.elteto.ava.models.Track Track) {
        // Registering slot 0 moves the listener to the new track. A null track leaves the results
        // null, so the list is then given null.
        updateRegistration(0, Track);
        this.mTrack = Track;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.track);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeTrack((ir.elteto.ava.models.Track) object, fieldId);
        }
        return false;
    }
    /**
     * Only whole-object and trackResults notifications mark the binding dirty; other track fields
     * return false and cause no rebind.
     */
    private boolean onChangeTrack(ir.elteto.ava.models.Track Track, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        // trackResults
        else if (fieldId == BR.trackResults) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Clearing the flags under the lock lets a change made during the write set a bit for a
        // later pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.util.List<ir.elteto.ava.models.TrackResult> TrackTrackResults = null;
        ir.elteto.ava.models.Track Track = mTrack;

        // Two separate bits are kept, but no test tells them apart, so either one leads to the
        // same getTrackResults read.
        if ((dirtyFlags & 0x7L) != 0) {


                if (Track != null) {
                    // read Track.trackResults
                    TrackTrackResults = Track.getTrackResults();
                }
        }

        if ((dirtyFlags & 0x7L) != 0) {
                ir.elteto.ava.models.ui.TrackUI.setResults(this.mboundView1, TrackTrackResults);
        }
    }
    // dirty flag
    private long mDirtyFlags = -1L;
    /* flag mapping
        flag 0 (0x1L): Track
        flag 1 (0x2L): Track.trackResults
        flag 2 (0x4L): null
    flag mapping end*/
}
