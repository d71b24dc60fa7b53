package app.config;

/**
 * Supplies a value when asked (read fresh on every call), such as the condition of a diagnostic.
 */
public interface ConfigProvider {
    Object provide();
}
