package sources;

/**
 * A source of SDK configuration values, held by the holders that read from it.
 */
public interface ConfigSource {
}
