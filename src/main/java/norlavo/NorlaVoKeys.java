package norlavo;

import core.FeatureFlag;

/**
 * Preference keys and default values for Session Replay.
 */
public abstract class NorlaVoKeys {
    /**
     * Each entry pairs a stored key name with its default value.
     */
    public static final FeatureFlag enabled =
            new FeatureFlag("session_replay_enabled", false);
    public static final FeatureFlag syncInterval =
            new FeatureFlag("session_replay_sync_interval", 360);
    public static final FeatureFlag lastSyncTime =
            new FeatureFlag("session_replay_last_sync_time",  0L);
    public static final FeatureFlag networkEnabled =
            new FeatureFlag("session_replay_network",  true);
    /**
     * Default limit is 10 * 1024 = 10240.
     */
    public static final FeatureFlag networkLimit =
            new FeatureFlag("session_replay_network_limit",  10 * 1024);
    public static final FeatureFlag instabugLogEnabled =
            new FeatureFlag("session_replay_instabug_log",  true);
    public static final FeatureFlag instabugLogLimit =
            new FeatureFlag("session_replay_instabug_log",  500);
    public static final FeatureFlag userStepsEnabled =
            new FeatureFlag("session_replay_user_steps",  true);
    public static final FeatureFlag screenshotsEnabled =
            new FeatureFlag("session_replay_screenshots",  true);
    public static final FeatureFlag screenshotsCompression =
            new FeatureFlag("session_replay_screenshots_compression",  0.25f);
    /**
     * Size limits are floats in megabytes: 50 for the SDK, 15 per session and 2 for a session's
     * screenshots.
     */
    public static final FeatureFlag maxSdkMb =
            new FeatureFlag("session_replay_max_sdk_mb",  50f);
    public static final FeatureFlag maxLogs =
            new FeatureFlag("session_replay_max_logs",  500);
    public static final FeatureFlag samplingRate =
            new FeatureFlag("session_replay_sampling_rate",  30);
    public static final FeatureFlag maxSessionMb =
            new FeatureFlag("session_replay_max_session_mb",  15f);
    public static final FeatureFlag maxSessionScreenshotsMb =
            new FeatureFlag("session_replay_max_session_screenshots_mb",  2f);
}
