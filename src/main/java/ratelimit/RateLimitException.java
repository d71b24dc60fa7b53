package ratelimit;

/**
 * The server refused an upload because the app sent too many (HTTP 429); retryAfter is how many
 * seconds it asked the SDK to wait.
 */
public class RateLimitException extends Exception {
    public final long retryAfter;

    public RateLimitException(long retryAfter) {
        super("Rate limited; retry after " + retryAfter + " seconds");
        this.retryAfter = retryAfter;
    }
}
