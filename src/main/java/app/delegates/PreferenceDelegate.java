package app.delegates;

import android.content.Context;
import android.content.SharedPreferences;

import kotlin.reflect.KProperty;

import app.store.SessionProvider;

/**
 * A setting of the SDK kept in one of its SharedPreferences files: get reads the value stored
 * under key (its type follows defaultValue: Boolean, Integer, Long, Float or String) and set
 * writes it. Before the SDK has a context nothing is stored, get gives the default and set is
 * dropped.
 */
public final class PreferenceDelegate {
    public final String preferencesName;
    public final String key;
    public final Object defaultValue;

    public PreferenceDelegate(String preferencesName, String key, Object defaultValue) {
        this.preferencesName = preferencesName;
        this.key = key;
        this.defaultValue = defaultValue;
    }

    SharedPreferences preferences() {
        Context context = SessionProvider.getContext();
        return context == null ? null : context.getSharedPreferences(preferencesName, Context.MODE_PRIVATE);
    }

    /** The stored value, or defaultValue when none is stored. */
    public Object get(Object thisRef, KProperty property) {
        SharedPreferences preferences = preferences();
        if (preferences == null || !preferences.contains(key)) {
            return defaultValue;
        }
        if (defaultValue instanceof Boolean) {
            return preferences.getBoolean(key, (Boolean) defaultValue);
        } else if (defaultValue instanceof Integer) {
            return preferences.getInt(key, (Integer) defaultValue);
        } else if (defaultValue instanceof Long) {
            return preferences.getLong(key, (Long) defaultValue);
        } else if (defaultValue instanceof Float) {
            return preferences.getFloat(key, (Float) defaultValue);
        }
        return preferences.getString(key, defaultValue == null ? null : String.valueOf(defaultValue));
    }

    /** Stores the value under key; a null value removes it, so the default applies again. */
    public void set(KProperty property, Object value) {
        SharedPreferences preferences = preferences();
        if (preferences == null) {
            return;
        }
        SharedPreferences.Editor editor = preferences.edit();
        if (value == null) {
            editor.remove(key);
        } else if (value instanceof Boolean) {
            editor.putBoolean(key, (Boolean) value);
        } else if (value instanceof Integer) {
            editor.putInt(key, (Integer) value);
        } else if (value instanceof Long) {
            editor.putLong(key, (Long) value);
        } else if (value instanceof Float) {
            editor.putFloat(key, (Float) value);
        } else {
            editor.putString(key, String.valueOf(value));
        }
        editor.apply();
    }

    /** The same as get, under the name Kotlin's delegated properties use. */
    public Object getValue(Object thisRef, KProperty property) {
        return get(thisRef, property);
    }

    /** The same as set, under the name Kotlin's delegated properties use. */
    public void setValue(KProperty property, Object value) {
        set(property, value);
    }
}
