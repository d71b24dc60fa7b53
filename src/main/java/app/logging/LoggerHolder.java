package app.logging;

import app.log.Logger;

/**
 * The one app logger instance.
 */
public final class LoggerHolder {

    public static final Logger logger = new Logger();

    private LoggerHolder() {
    }
}
