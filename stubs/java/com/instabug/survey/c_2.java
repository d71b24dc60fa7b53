// Stand-in for the Instabug SDK's user-event serializer (UserEvent.toJson, shrunk to c_2), which no
// registry serves: b turns the logged user events into the JSON array a report carries.
package com.instabug.survey;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.List;
import java.util.Map;

import app.logs.Analytics;

public final class c_2 {
    private c_2() {
    }

    /** Each event becomes {"event": name, "timestamp": when, "params": {...}}, oldest first. */
    public static JSONArray b(List events) throws JSONException {
        JSONArray array = new JSONArray();
        for (Object o : events) {
            Analytics.Event event = (Analytics.Event) o;
            JSONObject json = new JSONObject();
            json.put("event", event.name);
            json.put("timestamp", event.timestamp);
            JSONObject params = new JSONObject();
            if (event.properties != null) {
                for (Map.Entry<String, Object> entry : event.properties.entrySet()) {
                    params.put(entry.getKey(), entry.getValue());
                }
            }
            json.put("params", params);
            array.put(json);
        }
        return array;
    }
}
