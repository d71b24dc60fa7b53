package app.logging;

import logging.Logger2;

/**
 * The session replay's logger: verbose messages under the tag the caller gives (the replay uses
 * "IBG-SR").
 */
public final class SrLogger {
    private SrLogger() {
    }

    public static void log(String message, String tag) {
        Logger2.logVerbose(tag, message);
    }
}
