// Stand-in for the Piwik/Matomo Android SDK (org.piwik.sdk), not the real library: trackers send
// nothing over the network and keep what they track in memory.
package org.piwik.sdk;

import android.content.Context;

public final class Piwik {
    private static Piwik instance;

    private final Context context;

    private Piwik(Context context) {
        this.context = context;
    }

    public static synchronized Piwik getInstance(Context context) {
        if (instance == null)
            instance = new Piwik(context.getApplicationContext());
        return instance;
    }

    public Tracker newTracker(TrackerConfig config) {
        return new Tracker(context, config);
    }
}
