// Stand-in for the Piwik/Matomo SDK's TrackMe, not the real library: a map of tracking parameters.
package org.piwik.sdk;

import java.util.LinkedHashMap;
import java.util.Map;

public class TrackMe {
    /**
     * Plain names here; the SDK keys a TrackMe by QueryParams, sent as Matomo parameters such as
     * e_c, e_a and uid.
     */
    public static final String CATEGORY = "category";
    public static final String ACTION = "action";
    public static final String NAME = "name";
    public static final String VALUE = "value";
    public static final String SCREEN = "screen";
    public static final String TITLE = "title";
    public static final String DOWNLOAD = "download";
    public static final String USER_ID = "user_id";
    public static final String VISIT_VARIABLES = "visit_variables";

    private final Map<String, String> params = new LinkedHashMap<>();

    public TrackMe() {
    }

    public TrackMe(TrackMe other) {
        params.putAll(other.params);
    }

    public synchronized TrackMe set(String key, String value) {
        if (value == null)
            params.remove(key);
        else
            params.put(key, value);
        return this;
    }

    public synchronized String get(String key) {
        return params.get(key);
    }

    public synchronized Map<String, String> toMap() {
        return new LinkedHashMap<>(params);
    }

    @Override
    public synchronized String toString() {
        return "TrackMe" + params;
    }
}
