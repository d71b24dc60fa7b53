package remote;

/**
 * How a remote model is fetched and kept.
 */
public interface ModelConfig {
}
