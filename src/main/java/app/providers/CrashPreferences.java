package app.providers;

import android.content.Context;
import android.content.SharedPreferences;

import app.settings2.InstabugSdk;

import prefs.ConfigWriter;

import prefs.FeatureFlags;

import lazy.LazyValue;

public final class CrashPreferences extends ConfigWriter {

    @Override
    public final SharedPreferences getPreferences() {
        // Reading the field makes sure Providers is initialized
        LazyValue plugins = Providers.crashPreferencesProvider;
        Context ctx = InstabugSdk.getContext();
        // Returns null while the SDK has no context, so callers must handle having no preferences
        // file.
        return ctx == null ? null : FeatureFlags.getPreferences(ctx, "instabug_crash");
    }

    public CrashPreferences(String key, Object defaultValue) {
        super(key, defaultValue);
    }

    /** Stores value for the property (null removes it, so the default applies again). */
    public final void set(kotlin.reflect.KProperty property, Object value) {
        setValue(property, value);
    }

    /** The stored value, or the default while none is stored. */
    public final Object get(Object thisRef, kotlin.reflect.KProperty property) {
        return getValue(thisRef, property);
    }
}
