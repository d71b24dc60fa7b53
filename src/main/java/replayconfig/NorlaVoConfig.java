package replayconfig;

/**
 * The session-replay configuration as its sync reads it: whether replay is enabled.
 */
public interface NorlaVoConfig {
    boolean isEnabled();
}
