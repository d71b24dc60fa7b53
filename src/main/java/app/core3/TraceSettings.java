/*
 * Builds and caches the custom traces configuration from stored preferences, and resets it.
 * getConfig reads custom_traces, ib_custom_traces_count (default 15), record_sdk_launch_trace and
 * record_sdk_feature_trace on the first call. Later calls return the cached static config. reset
 * replaces that cache with a default TracesConfig, writes the three flags as false, and stores the
 * default's maxTraces as the count.
 */
package app.core3;

import android.content.SharedPreferences;

public abstract class TraceSettings {

    /**
     * Null until the first getConfig or reset call. Once set, getConfig stops reading preferences.
     */
    public static mm.TracesConfig config;

    public static mm.TracesConfig getConfig() {
        if (config == null) {
            gq.CorePreferenceStore sp = gq.CorePreferenceStore.getInstance();
            boolean isEnabled = false;
            if (sp != null) {
                // Each flag stays false when the preference store instance is null or holds no
                // value.
                isEnabled = sp.getBoolean("custom_traces", false);
            }

            // 15 stays in use when the l.o_2.m() result or the store's SharedPreferences is null.
            int maxTraces = 15;
            gq.CorePreferenceStore vault = l.o_2.m();
            if (vault != null) {
                SharedPreferences prefs = gq.CorePreferenceStore.getInstance().preferences;
                if (prefs != null) {
                    maxTraces = prefs.getInt("ib_custom_traces_count", 15);
                }
            }

            gq.CorePreferenceStore sp2 = gq.CorePreferenceStore.getInstance();
            boolean recordAtLaunch = false;
            if (sp2 != null) {
                recordAtLaunch = sp2.getBoolean("record_sdk_launch_trace", false);
            }

            gq.CorePreferenceStore sp3 = gq.CorePreferenceStore.getInstance();
            boolean recordAtFeatrue = false;
            if (sp3 != null) {
                recordAtFeatrue = sp3.getBoolean("record_sdk_feature_trace", false);
            }

            config = new mm.TracesConfig(
                    isEnabled,
                    maxTraces,
                    recordAtLaunch,
                    recordAtFeatrue
            );
        }
        mm.TracesConfig localConfig = config;
        return localConfig == null ? new mm.TracesConfig() : localConfig;
    }

    public static void reset() {
        // Setting the cache first means the getConfig call below returns this default instead of
        // rereading the stored values.
        config = new mm.TracesConfig();

        gq.CorePreferenceStore sp = gq.CorePreferenceStore.getInstance();
        if (sp != null) sp.putBoolean("custom_traces", false);

        gq.CorePreferenceStore sp2 = gq.CorePreferenceStore.getInstance();
        if (sp2 != null) sp2.putBoolean("record_sdk_launch_trace", false);

        gq.CorePreferenceStore sp3 = gq.CorePreferenceStore.getInstance();
        if (sp3 != null) sp3.putBoolean("record_sdk_feature_trace", false);

        gq.SettingsManagerAccess.get();
        // Example: a stored count of 30 is overwritten with the default TracesConfig's maxTraces,
        // because the cache now holds that default.
        int maxCount = getConfig().maxTraces;
        if (gq.CorePreferenceStore.getInstance() != null) {
            gq.CorePreferenceStore prefs = gq.CorePreferenceStore.getInstance();
            SharedPreferences.Editor editor = prefs.editor;
            if (editor != null) {
                editor.putInt("ib_custom_traces_count", maxCount);
                // SharedPreferences.Editor.apply writes the change to disk asynchronously and
                // reports no success or failure.
                prefs.editor.apply();
            }
        }
    }

    /** The custom traces settings, read once (getConfig). */
    public static mm.TracesConfig getInstance() {
        return getConfig();
    }
}
