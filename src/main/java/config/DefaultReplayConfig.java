package config;

import android.content.Context;
import android.content.SharedPreferences;

import app.settings2.AppContextHolder;
import kotlin.Pair;
import norlavo.NorlaVoKeys;
import prefs.ConfigWriter;
import reflect.ConfigProperty;
import reflect.PropertyReference;

/**
 * The Session Replay settings kept in the SDK's replay preferences, under the keys and defaults
 * of NorlaVoKeys. properties[i] is the property each setting stands for, in the order the settings
 * are declared: 0 enabled, 1 sync interval, 2 network logs, 3 network logs limit, 4 Instabug logs,
 * 5 Instabug logs limit, 6 user steps, 7 screenshots, 8 screenshots compression, 9 max SDK size
 * (MB), 10 max logs per window, 11 logs window (seconds), 12 max session size (MB), 13 max session
 * screenshots size (MB), 14 last sync time.
 * A log type is stored only when its setting is on and it is available for the app (the
 * *Available flags, which the remote configuration sets; they stay true until it says otherwise).
 */
public class DefaultReplayConfig implements ReplayConfig {
    static final String PREFS = "instabug_session_replay";

    public static final ConfigProperty[] properties = {
        new PropertyReference(DefaultReplayConfig.class, "isEnabled", "isEnabled()Z", 0),
        new PropertyReference(DefaultReplayConfig.class, "syncInterval", "getSyncInterval()I", 0),
        new PropertyReference(DefaultReplayConfig.class, "isNetworkLogsEnabled", "isNetworkLogsEnabled()Z", 0),
        new PropertyReference(DefaultReplayConfig.class, "networkLogsLimit", "getNetworkLogsLimit()I", 0),
        new PropertyReference(DefaultReplayConfig.class, "isIbgLogsEnabled", "isIbgLogsEnabled()Z", 0),
        new PropertyReference(DefaultReplayConfig.class, "ibgLogsLimit", "getIbgLogsLimit()I", 0),
        new PropertyReference(DefaultReplayConfig.class, "isUserStepsEnabled", "isUserStepsEnabled()Z", 0),
        new PropertyReference(DefaultReplayConfig.class, "isScreenshotsEnabled", "isScreenshotsEnabled()Z", 0),
        new PropertyReference(DefaultReplayConfig.class, "screenshotsCompression", "getScreenshotsCompression()F", 0),
        new PropertyReference(DefaultReplayConfig.class, "maxSdkSize", "getMaxSdkSize()F", 0),
        new PropertyReference(DefaultReplayConfig.class, "maxLogs", "getMaxLogs()I", 0),
        new PropertyReference(DefaultReplayConfig.class, "samplingRate", "getSamplingRate()I", 0),
        new PropertyReference(DefaultReplayConfig.class, "maxSessionSize", "getMaxSessionSize()F", 0),
        new PropertyReference(DefaultReplayConfig.class, "maxScreenshotsSizePerSession", "getMaxScreenshotsSizePerSession()F", 0),
        new PropertyReference(DefaultReplayConfig.class, "lastSyncTime", "getLastSyncTime()J", 0),
    };

    public final ConfigWriter networkLogsPref = preference(NorlaVoKeys.networkEnabled);
    public final ConfigWriter ibgLogsPref = preference(NorlaVoKeys.instabugLogEnabled);
    public final ConfigWriter userStepsPref = preference(NorlaVoKeys.userStepsEnabled);
    public final ConfigWriter screenshotsPref = preference(NorlaVoKeys.screenshotsEnabled);
    public final ConfigWriter maxLogsPerWindowPref = preference(NorlaVoKeys.maxLogs);
    public final ConfigWriter logsWindowSecondsPref = preference(NorlaVoKeys.samplingRate);
    public final ConfigWriter maxSessionMbPref = preference(NorlaVoKeys.maxSessionMb);
    public final ConfigWriter maxScreenshotsMbPref = preference(NorlaVoKeys.maxSessionScreenshotsMb);

    public boolean networkLogsAvailable = true;
    public boolean ibgLogsAvailable = true;
    public boolean userStepsAvailable = true;
    public boolean screenshotsAvailable = true;

    /** Screenshots are taken only when the screenshots setting is on and they are available. */
    public final boolean canStoreScreenshots() {
        return (Boolean) screenshotsPref.getValue(this, properties[7]) && screenshotsAvailable;
    }

    /** A SCREENSHOT log is stored under the same condition as the screenshot itself. */
    public final boolean canStoreScreenshotLogs() {
        return canStoreScreenshots();
    }

    protected static ConfigWriter preference(Pair keyAndDefault) {
        return new ReplayPreference((String) keyAndDefault.getFirst(), keyAndDefault.getSecond());
    }

    /** A setting in the session-replay preferences file. */
    public static final class ReplayPreference extends ConfigWriter {
        public ReplayPreference(String key, Object defaultValue) {
            super(key, defaultValue);
        }

        @Override
        public SharedPreferences getPreferences() {
            Context context = AppContextHolder.getContext();
            return context == null ? null : context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        }
    }
}
