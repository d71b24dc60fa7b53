package prefs;

import android.content.SharedPreferences;

import kotlin.reflect.KProperty;

/**
 * A setting kept in SharedPreferences under one key, read and written as a delegated property.
 * The value's type follows the default value (Boolean, Integer, Long, Float or String); with no
 * preferences file yet the default is read and writes are dropped.
 */
public abstract class ConfigWriter {
    public final String key;
    public final Object defaultValue;

    public ConfigWriter(String key, Object defaultValue) {
        this.key = key;
        this.defaultValue = defaultValue;
    }

    /** The preferences file this setting lives in, or null while there is none. */
    public abstract SharedPreferences getPreferences();

    public Object getValue(Object thisRef, KProperty property) {
        SharedPreferences preferences = getPreferences();
        if (preferences == null) {
            return defaultValue;
        }
        Object defaultValue = this.defaultValue;
        if (defaultValue instanceof Boolean) {
            return preferences.getBoolean(key, (Boolean) defaultValue);
        } else if (defaultValue instanceof Integer) {
            return preferences.getInt(key, (Integer) defaultValue);
        } else if (defaultValue instanceof Long) {
            return preferences.getLong(key, (Long) defaultValue);
        } else if (defaultValue instanceof Float) {
            return preferences.getFloat(key, (Float) defaultValue);
        } else if (defaultValue instanceof String || defaultValue == null) {
            return preferences.getString(key, (String) defaultValue);
        }
        throw new IllegalArgumentException("Unsupported preference type for " + key + ": " + defaultValue.getClass());
    }

    public void setValue(KProperty property, Object value) {
        SharedPreferences preferences = getPreferences();
        if (preferences == null) {
            return;
        }
        SharedPreferences.Editor editor = preferences.edit();
        if (value instanceof Boolean) {
            editor.putBoolean(key, (Boolean) value);
        } else if (value instanceof Integer) {
            editor.putInt(key, (Integer) value);
        } else if (value instanceof Long) {
            editor.putLong(key, (Long) value);
        } else if (value instanceof Float) {
            editor.putFloat(key, (Float) value);
        } else if (value instanceof String) {
            editor.putString(key, (String) value);
        } else if (value == null) {
            editor.remove(key);
        } else {
            throw new IllegalArgumentException("Unsupported preference type for " + key + ": " + value.getClass());
        }
        editor.apply();
    }
}
