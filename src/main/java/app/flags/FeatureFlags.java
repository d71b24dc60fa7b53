/*
 * Each check combines three sources. A local settings flag defaults to off when the store is null
 * or the key is missing. A remote switch defaults to on when remoteConfig is null or has no value,
 * so it can only veto. Some checks also apply gating through d_2. Limits fall back to 200 when no
 * settings store is present.
 */
package app.flags;

import android.content.SharedPreferences;

import androidx.lifecycle.RemoteFeatureSwitches;

import com.bumptech.glide.d_2;

import app.settings2.FeatureState;
import limits.RateLimiter;
import settings.SettingsStore;

/**
 * Decides whether individual SDK features are enabled and reads request limits,
 * based on the settings store and the remote config values.
 */
public final class FeatureFlags implements SessionConfigHolder {
    public SettingsStore settings;
    public SharedPreferences.Editor editor;
    public RemoteFeatureSwitches remoteConfig;
    public RateLimiter rateLimiter;

    public boolean isWarmAppLaunchEnabled() {
        // The local flag must be true. The remote switch can then only turn the feature off, and a
        // null remoteConfig leaves it on.
        if (settings == null || !settings.getBoolean("WARM_APP_LAUNCH_ENABLED", false)) {
            return false;
        }
        return remoteConfig == null || (Boolean) remoteConfig.get("WARM_LAUNCHES_SDK_ENABLED", true);
    }

    public boolean isApmEnabled() {
        if (!d_2.G("INSTABUG") || d_2.o("INSTABUG") != FeatureState.ENABLED) {
            return false;
        }
        if (remoteConfig != null && !(Boolean) remoteConfig.get("IS_APM_SDK_ENABLED", true)) {
            return false;
        }
        // The local availability flag is checked last; with a null settings store APM is off even
        // when every other check passes.
        return settings != null && settings.getBoolean("IS_APM_FEATURE_AVAILABLE", false);
    }

    public long getNetworkLogsRequestLimit() {
        long limit = 200;
        if (settings != null) {
            limit = settings.getLong("NETWORK_LOGS_REQUEST_LIMIT", 200);
        }
        // rateLimiter has no null check, so it must be set before this call. The stored value, or
        // 200, is passed through its limit().
        return rateLimiter.limit(limit);
    }

    public long getLaunchesPerRequestLimit(String type) {
        long defaultLimit = 200;
        switch (type) {
            case "hot":
                return settings != null ? settings.getLong("HOT_LAUNCHES_PER_REQUEST_LIMIT", defaultLimit) : defaultLimit;
            case "cold":
                return settings != null ? settings.getLong("COLD_LAUNCHES_PER_REQUEST_LIMIT", defaultLimit) : defaultLimit;
            case "warm":
                return settings != null ? settings.getLong("WARM_APP_LAUNCHES_PER_REQUEST_LIMIT", defaultLimit) : defaultLimit;
            // Unknown type names give 0, while the three known names fall back to 200.
            default:
                return 0L;
        }
    }

    public boolean isUiTrackingEnabled() {
        boolean uiTrace = settings != null && settings.getBoolean("UI_TRACE_ENABLED", false);

        // Either local flag, UI trace or UI loading, is enough to continue. For example, trace off
        // and loading on passes this step.
        if (!uiTrace && (settings == null || !settings.getBoolean("UI_LOADING_ENABLED", false))) {
            return false;
        } else if (remoteConfig != null && !(Boolean) remoteConfig.get("UI_TRACE_SDK_ENABLED", true)) {
            return false;
        } else if (remoteConfig != null && !(Boolean) remoteConfig.get("UI_HANG_SDK_ENABLED", true) && !(Boolean) remoteConfig.get("UI_LOADING_SDK_ENABLED", true)) {
            return false;
        }
        // Even when every UI check passes, the result still depends on APM being enabled.
        return isApmEnabled();
    }

    /**
     * The APM preferences as a PreferenceStore (the store the request limiters read their
     * timestamps from, e.g. "last_apm_sessions_request_started_at"); null while none is set.
     */
    public store.PreferenceStore preferences;
}
