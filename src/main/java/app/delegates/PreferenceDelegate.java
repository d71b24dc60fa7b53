package app.delegates;

import android.content.Context;
import android.content.SharedPreferences;

import kotlin.reflect.KProperty;

import app.store.SessionProvider;
import prefs.ConfigWriter;

/**
 * A setting of the SDK kept in one of its SharedPreferences files (ConfigWriter reads and writes it
 * by the type of its default value). Before the SDK has a context nothing is stored, get gives the
 * default and set is dropped.
 */
public final class PreferenceDelegate extends ConfigWriter {
    public final String preferencesName;

    public PreferenceDelegate(String preferencesName, String key, Object defaultValue) {
        super(key, defaultValue);
        this.preferencesName = preferencesName;
    }

    @Override
    public SharedPreferences getPreferences() {
        Context context = SessionProvider.getContext();
        return context == null ? null : context.getSharedPreferences(preferencesName, Context.MODE_PRIVATE);
    }

    /** The stored value, or defaultValue when none is stored. */
    public Object get(Object thisRef, KProperty property) {
        return getValue(thisRef, property);
    }

    /** Stores the value under key; a null value removes it, so the default applies again. */
    public void set(KProperty property, Object value) {
        setValue(property, value);
    }
}
