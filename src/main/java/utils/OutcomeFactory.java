package utils;

import outcomes.FailedOutcome;

/** Wraps a throwable as a failed outcome. */
public final class OutcomeFactory {
    private OutcomeFactory() {
    }

    public static Object failureOf(Throwable exception) {
        return new FailedOutcome(exception);
    }
}
