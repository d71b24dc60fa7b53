package configurations;

/**
 * Gives the Session Replay configurations (SessionReplayConfigurations).
 */
public interface ConfigurationsProvider {
}
