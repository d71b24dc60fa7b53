package configurations;

/**
 * Session Replay configurations that are also updated from the fetched features and the SDK's
 * settings (SessionReplayConfigurations).
 */
public interface ConfigurationsHandler extends ConfigurationsProvider {
}
