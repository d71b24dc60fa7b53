package app.prefs;

import android.content.SharedPreferences;

import java.util.Set;

import kotlin.reflect.KProperty;

import prefs.ConfigWriter;

/**
 * A setting kept under one key of a given SharedPreferences, read and written as a delegated
 * property. Besides the types ConfigWriter handles, a string set (a Set default) is kept as a
 * string set; a null preferences reads the default and drops writes.
 */
public final class PreferenceProperty extends ConfigWriter {
    public final SharedPreferences preferences;

    public PreferenceProperty(SharedPreferences preferences, String key, Object defaultValue) {
        super(key, defaultValue);
        this.preferences = preferences;
    }

    @Override
    public SharedPreferences getPreferences() {
        return preferences;
    }

    @Override
    public Object getValue(Object thisRef, KProperty property) {
        if (defaultValue instanceof Set) {
            return preferences == null ? defaultValue : preferences.getStringSet(key, (Set<String>) defaultValue);
        }
        return super.getValue(thisRef, property);
    }

    @Override
    public void setValue(KProperty property, Object value) {
        if (value instanceof Set) {
            if (preferences != null) {
                preferences.edit().putStringSet(key, (Set<String>) value).apply();
            }
            return;
        }
        super.setValue(property, value);
    }
}
