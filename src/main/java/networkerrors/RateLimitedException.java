package networkerrors;

/**
 * Thrown when the server rate-limited a request (HTTP 429); retryAfterSeconds is how long it
 * asked the client to wait before sending again.
 */
public class RateLimitedException extends Exception {
    public final int retryAfterSeconds;

    public RateLimitedException(int retryAfterSeconds) {
        super("Request was rate limited; retry after " + retryAfterSeconds + " seconds");
        this.retryAfterSeconds = retryAfterSeconds;
    }
}
