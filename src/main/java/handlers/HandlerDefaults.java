package handlers;

/**
 * Defaults of the SDK's log event handlers: DEFAULT_FLAGS is the flag set a handler starts with
 * (none).
 */
public final class HandlerDefaults {
    public static final int DEFAULT_FLAGS = 0;

    private HandlerDefaults() {
    }
}
