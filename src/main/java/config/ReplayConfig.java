package config;

/**
 * The Session Replay settings that decide which logs are stored and how much of them
 * (DefaultReplayConfig holds them in the SDK's replay preferences).
 */
public interface ReplayConfig {
}
