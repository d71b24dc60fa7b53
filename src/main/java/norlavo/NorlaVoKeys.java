/*
 * Holds only static constants: each Session Replay preference key paired with its default value.
 */
package norlavo;

import kotlin.Pair;

/**
 * Preference keys and default values for Session Replay.
 */
public abstract class NorlaVoKeys {
    /**
     * The key comes first and the default second; defaults are boxed, so 360 is an Integer, 0L a
     * Long and 0.25f a Float, and a reader must cast to that exact type.
     */
    public static final Pair enabled =
            new Pair("session_replay_enabled", false);
    public static final Pair syncInterval =
            new Pair("session_replay_sync_interval", 360);
    public static final Pair lastSyncTime =
            new Pair("session_replay_last_sync_time",  0L);
    public static final Pair networkEnabled =
            new Pair("session_replay_network",  true);
    /**
     * 10 * 1024 evaluates to 10240 and is stored as an Integer.
     */
    public static final Pair networkLimit =
            new Pair("session_replay_network_limit",  10 * 1024);
    public static final Pair instabugLogEnabled =
            new Pair("session_replay_instabug_log",  true);
    public static final Pair instabugLogLimit =
            new Pair("session_replay_instabug_log_limit",  500);
    public static final Pair userStepsEnabled =
            new Pair("session_replay_user_steps",  true);
    public static final Pair screenshotsEnabled =
            new Pair("session_replay_screenshots",  true);
    public static final Pair screenshotsCompression =
            new Pair("session_replay_screenshots_compression",  0.25f);
    /**
     * The megabyte caps are Floats, for example 50f here and 15f and 2f for the per-session caps
     * below.
     */
    public static final Pair maxSdkMb =
            new Pair("session_replay_max_sdk_mb",  50f);
    public static final Pair maxLogs =
            new Pair("session_replay_max_logs",  500);
    public static final Pair samplingRate =
            new Pair("session_replay_sampling_rate",  30);
    public static final Pair maxSessionMb =
            new Pair("session_replay_max_session_mb",  15f);
    public static final Pair maxSessionScreenshotsMb =
            new Pair("session_replay_max_session_screenshots_mb",  2f);
}
