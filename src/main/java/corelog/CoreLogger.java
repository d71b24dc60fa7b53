package corelog;

import logging.Logger2;

/**
 * The SDK core's log lines, written under the caller's tag.
 */
public final class CoreLogger {
    private CoreLogger() {
    }

    public static void error(String tag, String message, Throwable error) {
        Logger2.errorWithCause(tag, message, error);
    }
}
