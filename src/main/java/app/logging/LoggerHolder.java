package app.logging;

import app.log.Logger;

/**
 * The one app logger instance.
 */
public final class LoggerHolder {

    public static final Logger logger = new Logger();

    private LoggerHolder() {
    }

    /**
     * A debug log point whose message the release build dropped: it logs nothing, as
     * {@link Logger#debug(Object...)} does without arguments.
     */
    public static void log() {
        Logger.debug();
    }
}
