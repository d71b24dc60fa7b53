package errors;

import logging.Logger2;

/** Reports an SDK failure under a tag: the message and the error it wraps go to the log. */
public final class Reporter {
    private Reporter() {
    }

    public static void report(String message, String tag, Throwable error) {
        Logger2.error(tag, message, error);
    }
}
