// Stand-in for the Piwik/Matomo SDK's TrackHelper, not the real library: builds a TrackMe and
// hands it to Tracker.track().
package org.piwik.sdk.extra;

import org.piwik.sdk.TrackMe;
import org.piwik.sdk.Tracker;

public class TrackHelper {
    private TrackHelper() {
    }

    public static TrackHelper track() {
        return new TrackHelper();
    }

    public Builder event(String category, String action) {
        return new Builder().set(TrackMe.CATEGORY, category).set(TrackMe.ACTION, action);
    }

    public Builder screen(String path) {
        return new Builder().set(TrackMe.SCREEN, path);
    }

    public Builder download() {
        Builder builder = new Builder();
        builder.download = true;
        return builder;
    }

    public static class Builder {
        private final TrackMe trackMe = new TrackMe();
        private boolean download;

        private Builder set(String key, String value) {
            trackMe.set(key, value);
            return this;
        }

        public Builder name(String name) {
            return set(TrackMe.NAME, name);
        }

        public Builder value(Float value) {
            return set(TrackMe.VALUE, value == null ? null : String.valueOf(value));
        }

        public Builder title(String title) {
            return set(TrackMe.TITLE, title);
        }

        public void with(Tracker tracker) {
            // A download is reported for the tracking app's own package.
            if (download)
                trackMe.set(TrackMe.DOWNLOAD, tracker.getContext().getPackageName());
            // Every call records a download here; the SDK's download builder reports once per app
            // version unless forced.
            tracker.track(trackMe);
        }
    }
}
