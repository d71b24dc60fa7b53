/*
 * Holds two static LazyValues: crashPreferencesProvider, built by PluginsFactory, and
 * coreProvider, built by SessionProviderFactory. getCrashPreferences returns coreProvider's value
 * as a CrashConfig.
 */
package app.providers;

import app.crash2.CrashConfig;

import values.FeatureFlag;
import lazy.LazyValue;

public abstract class Providers {

    public static final CrashConfig getCrashPreferences() {
        return (CrashConfig) coreProvider.getValue();
    }

    public static final LazyValue crashPreferencesProvider = new LazyValue(PluginsFactory.instance);

    public static final LazyValue coreProvider = new LazyValue(SessionProviderFactory.instance);

    /**
     * flag.key is cast to String for the preference key.
     */
    public static CrashPreferences createCrashPreferences(FeatureFlag flag) {
        return new CrashPreferences((String) flag.key, flag.defaultValue);
    }
}
