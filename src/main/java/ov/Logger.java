package ov;

import logging.Logger2;

/**
 * The SDK's log, under the shrunk name the chat sync uses: lines go to logging.Logger2.
 */
public final class Logger {
    private Logger() {
    }

    public static void d(String tag, String message) {
        Logger2.d(tag, message);
    }
}
