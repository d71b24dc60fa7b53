package dblog;

import logging.Logger2;

/**
 * Logs failures of database work under a feature's tag.
 */
public final class DatabaseLogger {
    public final String tag;

    public DatabaseLogger(String tag) {
        this.tag = tag;
    }

    public void error(String message, Throwable error) {
        Logger2.error(tag, message, error);
    }
}
