package androidx.lifecycle;

import java.util.concurrent.ConcurrentHashMap;

/**
 * The SDK's remote feature switches (kind 1: the APM ones), e.g. "IS_APM_SDK_ENABLED" or
 * "COLD_LAUNCHES_SDK_ENABLED". A switch that the remote config has not set reads as the
 * caller's default.
 */
public final class RemoteFeatureSwitches {
    public final int kind;
    private final ConcurrentHashMap<String, Object> values = new ConcurrentHashMap<>();

    public RemoteFeatureSwitches(int kind) {
        this.kind = kind;
    }

    /** The value the remote config set for key, or defaultValue. */
    public Object get(String key, Object defaultValue) {
        Object value = values.get(key);
        return value != null ? value : defaultValue;
    }

    /** Stores a value received from the remote config; null clears it. */
    public void put(String key, Object value) {
        if (value == null) {
            values.remove(key);
        } else {
            values.put(key, value);
        }
    }
}
