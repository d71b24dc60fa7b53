package app.flags;

/**
 * The APM configuration provider (FeatureFlags is the one implementation): holders keep it under
 * this type and cast it back to FeatureFlags to read the APM settings.
 */
public interface SessionConfigHolder {
}
