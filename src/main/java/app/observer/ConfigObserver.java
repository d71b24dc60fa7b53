package app.observer;

import logging.Logger;
import reporting.ErrorReporter;

/**
 * Where the APM module's safe runners send the errors they catch: each is logged through the APM
 * logger with its message.
 */
public final class ConfigObserver implements ErrorReporter {
    public final Logger logger;

    public ConfigObserver(Logger logger) {
        this.logger = logger;
    }

    @Override
    public void report(Throwable error) {
        logger.error(String.valueOf(error.getMessage()), error);
    }
}
