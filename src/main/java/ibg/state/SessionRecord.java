package ibg.state;

/**
 * What the user typed into a report, kept with the report's device state: the reporter's e-mail
 * and the description of the problem.
 */
public class SessionRecord {
    public String email;
    public String description;
    /** The app token the report is sent under; null when the state was built without one. */
    public String appToken;

    public String sdkVersion;
    public String appVersion;
    /** Seconds since the stored session timestamp, 0 when none is stored. */
    public long duration;
    public String locale;
    public String device;
    public String os;
    public String carrier;
    /** "foreground" or "background". */
    public String appStatus;
    public int batteryLevel;
    public String batteryState;
    public String appPackageName;
    public String appName;
    public boolean wifiEnabled;
    /** Memory and storage sizes in MiB; freeStorage is -1 when unknown. */
    public long freeMemory;
    public long usedMemory;
    public long totalMemory;
    public long freeStorage;
    public long usedStorage;
    public long totalStorage;
    public String screenDensity;
    public String screenSize;
    /** "landscape" or "portrait". */
    public String screenOrientation;
    public String currentView;
    public long reportedAt;
    public String cpuAbi;
    public String uuid;
    public int sessionCount;
    public float devicePerformanceClass;
    /** The app's feature flags as a JSON array of {"key", "value"} objects. */
    public String featureFlags;
    public float scale;
    /** The logcat lines, or null when memory was low. */
    public java.util.LinkedList consoleLogs;
    public java.util.List userSteps;
    public String userEmail;
    public String userName;
    public String userData;
    public String tags;
    public String userAttributes;
    public String installationId;
    public String networkLogs;
    /** The user events as a JSON array ("[]" when none or left out). */
    public String userEvents;
    public profiler.SessionProfilerState sessionProfiler;
    public String sdkLogs;
    public java.util.ArrayList experiments;
    /** Fully qualified class name of the current activity, or "NA". */
    public String currentActivity;

    /** The user's phone number, when the app set it for reports; null otherwise. */
    public String phoneNumber;
    /** The SDK's own log lines captured with the state (its "instabug log"); null when off. */
    public String instabugLog;

    /** The file this state was saved to, or loaded from; null while it lives only in memory. */
    public android.net.Uri uri;

    /**
     * The state saved at uri: the record keeps the uri, and the file must exist and be readable
     * (a missing or unreadable file throws, which the crash readers count as a failed attempt).
     */
    public static SessionRecord load(android.content.Context context, android.net.Uri uri) throws java.io.IOException {
        if (uri == null) {
            return null;
        }
        String path = uri.getPath();
        java.io.File file = path == null ? null : new java.io.File(path);
        if (file == null || !file.canRead()) {
            throw new java.io.FileNotFoundException("state file not found: " + uri);
        }
        SessionRecord record = new SessionRecord();
        record.uri = uri;
        return record;
    }

    /**
     * The flags as a JSON array of {"key": name, "value": variant} objects, in the map's order;
     * "[]" for a null or empty map.
     */
    public static String serializeFlags(java.util.Map<String, String> flags) {
        org.json.JSONArray array = new org.json.JSONArray();
        if (flags != null) {
            try {
                for (java.util.Map.Entry<String, String> flag : flags.entrySet()) {
                    org.json.JSONObject object = new org.json.JSONObject();
                    object.put("key", flag.getKey());
                    object.put("value", flag.getValue());
                    array.put(object);
                }
            } catch (org.json.JSONException e) {
                logging.Logger2.error("IBG-Core", "Couldn't serialize feature flags", e);
            }
        }
        return array.toString();
    }

    /**
     * The keys of the device-state fields a report sends as its own request parameters (see
     * getReportFields); the logs go separately (see toKeyValues).
     */
    public static final String[] REPORT_KEYS = {
            "sdk_version", "app_version", "duration", "locale", "device", "os", "carrier", "app_status",
            "battery_level", "battery_state", "app_package_name", "app_name", "wifi_state",
            "memory_free", "memory_used", "memory_total", "storage_free", "storage_used", "storage_total",
            "density", "screen_size", "orientation", "current_view", "reported_at", "device_architecture",
            "uuid", "session_count", "device_performance_class", "feature_flags", "user_email", "user_name",
            "user_attributes", "installation_id", "tags", "current_activity"
    };

    /** The device-state fields under REPORT_KEYS, in that order; fields never set are null. */
    public java.util.ArrayList<KeyValuePair> getReportFields() {
        Object[] values = {
                sdkVersion, appVersion, duration, locale, device, os, carrier, appStatus,
                batteryLevel, batteryState, appPackageName, appName, wifiEnabled,
                freeMemory, usedMemory, totalMemory, freeStorage, usedStorage, totalStorage,
                screenDensity, screenSize, screenOrientation, currentView, reportedAt, cpuAbi,
                uuid, sessionCount, devicePerformanceClass, featureFlags, userEmail, userName,
                userAttributes, installationId, tags, currentActivity
        };
        java.util.ArrayList<KeyValuePair> fields = new java.util.ArrayList<>(REPORT_KEYS.length);
        for (int i = 0; i < REPORT_KEYS.length; i++) {
            fields.add(pair(REPORT_KEYS[i], values[i]));
        }
        return fields;
    }

    /**
     * The logs the state carries, as the "state logs" request of a report sends them: console
     * log, SDK log, user data, network log, user events and experiments, and the user's steps
     * when withUserSteps. A log that was left out (null) is sent as a null value, which the
     * request skips.
     */
    public java.util.ArrayList<KeyValuePair> toKeyValues(boolean withUserSteps) {
        java.util.ArrayList<KeyValuePair> logs = new java.util.ArrayList<>();
        logs.add(pair("console_log", consoleLogs == null ? null : toJsonArray(consoleLogs).toString()));
        logs.add(pair("instabug_log", instabugLog));
        logs.add(pair("user_data", userData));
        logs.add(pair("network_log", networkLogs));
        logs.add(pair("user_events", userEvents));
        if (withUserSteps) {
            logs.add(pair("user_steps", userSteps == null ? null : toJsonArray(userSteps).toString()));
        }
        logs.add(pair("experiments", experiments == null ? null : toJsonArray(experiments).toString()));
        return logs;
    }

    /**
     * The whole state as one JSON object (the report fields and the logs with the user's steps),
     * the text that is written to the report's state file; "{}" when it can't be built.
     */
    public String getHashId() {
        org.json.JSONObject json = new org.json.JSONObject();
        try {
            for (KeyValuePair field : getReportFields()) {
                json.put(field.key, field.value);
            }
            for (KeyValuePair log : toKeyValues(true)) {
                json.put(log.key, log.value);
            }
            json.put("email", email);
            json.put("description", description);
            json.put("phone_number", phoneNumber);
        } catch (org.json.JSONException e) {
            logging.Logger2.error("IBG-Core", "Couldn't serialize the state", e);
            return "{}";
        }
        return json.toString();
    }

    private static KeyValuePair pair(String key, Object value) {
        KeyValuePair pair = new KeyValuePair();
        pair.key = key;
        pair.value = value;
        return pair;
    }

    /** The items as a JSON array; items that aren't JSON values go in as their text. */
    private static org.json.JSONArray toJsonArray(java.util.Collection<?> items) {
        org.json.JSONArray array = new org.json.JSONArray();
        for (Object item : items) {
            Object wrapped = org.json.JSONObject.wrap(item);
            array.put(wrapped != null ? wrapped : String.valueOf(item));
        }
        return array;
    }

    /**
     * Whether the report's own time is to be used as reported_at instead of this state's
     * reportedAt (set for states restored for a later report).
     */
    public boolean overrideReportedAt;

    /** Every item of the state as key/value pairs: the report fields, then the logs without the user's steps. */
    public java.util.ArrayList<KeyValuePair> getStateItems() {
        java.util.ArrayList<KeyValuePair> items = getReportFields();
        items.addAll(toKeyValues(false));
        return items;
    }
}
