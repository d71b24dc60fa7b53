package outcomes;

/**
 * A failed result held in place of a value (Kotlin's Result.Failure as the decompiled code uses
 * it): exception is what failed.
 */
public final class FailedOutcome {
    public final Throwable exception;

    public FailedOutcome(Throwable exception) {
        this.exception = exception;
    }
}
