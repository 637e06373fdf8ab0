// Stand-in for the Piwik/Matomo SDK's CustomVariables, not the real library: numbered name/value
// slots, turned into a TrackMe whose visit_variables is JSON {"1":["name","value"],...}.
package org.piwik.sdk.extra;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.piwik.sdk.TrackMe;

import java.util.Map;
import java.util.TreeMap;

public class CustomVariables {
    private final Map<Integer, String[]> slots = new TreeMap<>();

    public CustomVariables put(int index, String name, String value) {
        slots.put(index, new String[]{name, value});
        return this;
    }

    public TrackMe toVisitVariables() {
        JSONObject json = new JSONObject();
        try {
            for (Map.Entry<Integer, String[]> e : slots.entrySet())
                json.put(String.valueOf(e.getKey()), new JSONArray().put(e.getValue()[0]).put(e.getValue()[1]));
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        return new TrackMe().set(TrackMe.VISIT_VARIABLES, json.toString());
    }
}
