package app.measurement;

import android.content.SharedPreferences;

/** The measurement service's stored values, kept in shared preferences once the service has opened them. */
public final class MeasurementPrefs {
    /** The preferences; null until initialized. */
    public SharedPreferences preferences;
    /** The query string of the last event's parameters. */
    public final StringPref lastEventParams = new StringPref("last_event_params");
    /** When the last event was stored, in milliseconds since the epoch; 0 when none was. */
    public final LongPref lastEventTime = new LongPref("last_event_time", 0L);

    public void initialize(SharedPreferences preferences) {
        this.preferences = preferences;
    }

    public boolean isInitialized() {
        return preferences != null;
    }

    /** A stored string. */
    public final class StringPref {
        public final String key;

        StringPref(String key) {
            this.key = key;
        }

        public String get() {
            return preferences.getString(key, null);
        }

        public void set(String value) {
            preferences.edit().putString(key, value).apply();
        }
    }

    /** A stored long. */
    public final class LongPref {
        public final String key;
        public final long defaultValue;

        LongPref(String key, long defaultValue) {
            this.key = key;
            this.defaultValue = defaultValue;
        }

        public long get() {
            return preferences.getLong(key, defaultValue);
        }

        public void set(long value) {
            preferences.edit().putLong(key, value).apply();
        }
    }
}
