package app.measurement;

import java.util.HashMap;
import java.util.Map;

/** The measurement settings: values set (per app id, or for all apps) override the settings' defaults. */
public final class MeasurementConfig {
    private final Map<String, Long> values = new HashMap<>();

    public synchronized void setLong(String appId, MeasurementParams.LongParam param, long value) {
        values.put(key(appId, param), value);
    }

    /** The value of param for appId (null: for all apps), else the all-apps value, else its default. */
    public synchronized long getLong(String appId, MeasurementParams.LongParam param) {
        Long value = values.get(key(appId, param));
        if (value == null && appId != null) {
            value = values.get(key(null, param));
        }
        return value != null ? value : param.defaultValue;
    }

    private static String key(String appId, MeasurementParams.LongParam param) {
        return (appId == null ? "" : appId) + "/" + param.name;
    }
}
