package app.sessionconfig;

/**
 * Where the Session Replay storage limits come from (ConfigurationsImpl reads them from the SDK's
 * replay preferences).
 */
public interface ConfigurationsSource {
}
