/*
 * Stores fatal-hang settings in two crash preferences, an enabled flag and a sensitivity, each
 * keyed by a PreferenceKey value. The enabled check also requires attribute support.
 */
package app.repro.hangs;


import app.prefkeys.PreferenceKey;

import reflect.PropertyReference;


import reflect.ConfigProperty;

import app.attrs.AttributeFlags;

import app.providers.CrashPreferences;

import app.providers.Providers;

public final class FatalHangsSettings implements FatalHangsProvider {
    /**
     * Index 0 names the enabled property and index 1 the sensitivity property. Each preference
     * accessor must pass the matching entry.
     */
    public static final ConfigProperty[] delegatedProperties = {new PropertyReference(FatalHangsSettings.class, "isFatalHangsAvailable", "isFatalHangsAvailable()Z", 0), new PropertyReference(FatalHangsSettings.class, "fatalHangsSensitivity", "getFatalHangsSensitivity()J", 0)};
    public final CrashPreferences fatalHangsEnabledPref;
    public final CrashPreferences fatalHangsSensitivityPref;

    public FatalHangsSettings() {
        this.fatalHangsEnabledPref = Providers.createCrashPreferences(PreferenceKey.ENABLED);
        this.fatalHangsSensitivityPref = Providers.createCrashPreferences(PreferenceKey.SENSITIVITY);
    }

    /**
     * Stores the value boxed as a Long, with no range check.
     */
    public final void setFatalHangsSensitivity(long value) {
        this.fatalHangsSensitivityPref.set(delegatedProperties[1], Long.valueOf(value));
    }

    public final void setFatalHangsEnabled(boolean value) {
        this.fatalHangsEnabledPref.set(delegatedProperties[0], Boolean.valueOf(value));
    }

    /**
     * AttributeFlags.isSupported() is checked first, so the preference is not read when attributes
     * are unsupported and the result is false.
     */
    @Override
    public final boolean isFatalHangsEnabled() {
        return AttributeFlags.isSupported() && ((Boolean) this.fatalHangsEnabledPref.get(this, delegatedProperties[0])).booleanValue();
    }
}
