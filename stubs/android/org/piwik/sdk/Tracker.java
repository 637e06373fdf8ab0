// Stand-in for the Piwik/Matomo SDK's Tracker, not the real library: track() records a copy of each
// TrackMe (with the current user id) in memory instead of sending it; getTracked() reads them.
package org.piwik.sdk;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

public class Tracker {
    private final Context context;
    private final TrackerConfig config;
    private final List<TrackMe> tracked = new ArrayList<>();
    private String userId;

    Tracker(Context context, TrackerConfig config) {
        this.context = context;
        this.config = config;
    }

    public Context getContext() {
        return context;
    }

    public synchronized Tracker setUserId(String userId) {
        this.userId = userId;
        return this;
    }

    public synchronized String getUserId() {
        return userId;
    }

    public synchronized Tracker track(TrackMe trackMe) {
        TrackMe copy = new TrackMe(trackMe);
        if (userId != null)
            copy.set(TrackMe.USER_ID, userId);
        tracked.add(copy);
        return this;
    }

    /** Everything tracked so far, oldest first. */
    public synchronized List<TrackMe> getTracked() {
        return new ArrayList<>(tracked);
    }
}
