package app.functions;

/**
 * Supplies a value when asked (read fresh on every call).
 */
public interface ConfigProvider {
    Object provide();
}
