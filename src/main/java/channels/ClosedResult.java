package channels;

/** The result of a channel operation on a closed channel; cause is null when it was closed normally. */
public final class ClosedResult extends FailedResult {
    public final Throwable cause;

    public ClosedResult(Throwable cause) {
        this.cause = cause;
    }

    @Override
    public String toString() {
        return "Closed(" + cause + ")";
    }
}
