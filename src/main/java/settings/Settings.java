package settings;

import features.FeatureFlags;
import session.SessionLimits;

/**
 * Crash-reporting settings as parsed from the settings JSON: when they expire (epoch
 * milliseconds), the app endpoints, the session limits and the feature flags.
 */
public final class Settings {
    public final long expiresAtMillis;
    public final AppSettingsData appData;
    public final SessionLimits sessionData;
    public final FeatureFlags featureFlags;

    public Settings(long expiresAtMillis, AppSettingsData appData, SessionLimits sessionData, FeatureFlags featureFlags) {
        this.expiresAtMillis = expiresAtMillis;
        this.appData = appData;
        this.sessionData = sessionData;
        this.featureFlags = featureFlags;
    }
}
