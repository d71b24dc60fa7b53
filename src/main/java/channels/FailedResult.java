package channels;

/** The result of a channel operation that failed (for example an offer the channel refused). */
public class FailedResult {
    @Override
    public String toString() {
        return "Failed";
    }
}
