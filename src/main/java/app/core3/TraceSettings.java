package app.core3;

import android.content.SharedPreferences;

public abstract class TraceSettings {

    public static mm.a_2 config;

    /**
     * Reads the preferences once and caches the result. Each flag defaults to false, and the trace
     * count defaults to 15, when its store is unavailable.
     */
    public static mm.a_2 getConfig() {
        if (config == null) {
            gq.e_2 sp = gq.e_2.A();
            boolean isEnabled = false;
            if (sp != null) {
                isEnabled = sp.l("custom_traces", false);
            }

            int maxTraces = 15;
            gq.e_2 vault = l.o_2.m();
            if (vault != null) {
                SharedPreferences prefs = (SharedPreferences) gq.e_2.A().b;
                if (prefs != null) {
                    maxTraces = prefs.getInt("ib_custom_traces_count", 15);
                }
            }

            gq.e_2 sp2 = gq.e_2.A();
            boolean recordAtLaunch = false;
            if (sp2 != null) {
                recordAtLaunch = sp2.l("record_sdk_launch_trace", false);
            }

            gq.e_2 sp3 = gq.e_2.A();
            boolean recordAtFeatrue = false;
            if (sp3 != null) {
                recordAtFeatrue = sp3.l("record_sdk_feature_trace", false);
            }

            config = new mm.a_2(
                    isEnabled,
                    maxTraces,
                    recordAtLaunch,
                    recordAtFeatrue
            );
        }
        mm.a_2 localConfig = config;
        return localConfig == null ? new mm.a_2() : localConfig;
    }

    /**
     * Clears the cached config and the three stored flags. It then writes the default trace count
     * back, so the stored count matches the new config.
     */
    public static void reset() {
        config = new mm.a_2();

        gq.e_2 sp = gq.e_2.A();
        if (sp != null) sp.p("custom_traces", false);

        gq.e_2 sp2 = gq.e_2.A();
        if (sp2 != null) sp2.p("record_sdk_launch_trace", false);

        gq.e_2 sp3 = gq.e_2.A();
        if (sp3 != null) sp3.p("record_sdk_feature_trace", false);

        gq.SettingsManagerAccess.get();
        // config was already replaced above, so getConfig returns that default without rereading
        // preferences. Moving this call earlier would write the stored count back instead.
        int maxCount = getConfig().b;
        if (gq.e_2.A() != null) {
            gq.e_2 prefs = gq.e_2.A();
            SharedPreferences.Editor editor = (SharedPreferences.Editor) prefs.c;
            if (editor != null) {
                editor.putInt("ib_custom_traces_count", maxCount);
                ((SharedPreferences.Editor) prefs.c).apply();
            }
        }
    }

    /** The custom traces settings, read once (getConfig). */
    public static mm.a_2 getInstance() {
        return getConfig();
    }
}
