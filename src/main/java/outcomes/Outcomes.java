package outcomes;

/** Reads a value that may be a FailedOutcome. */
public final class Outcomes {
    private Outcomes() {
    }

    /** The failure's exception, or null when outcome is a value. */
    public static Throwable exceptionOf(Object outcome) {
        return outcome instanceof FailedOutcome ? ((FailedOutcome) outcome).exception : null;
    }
}
