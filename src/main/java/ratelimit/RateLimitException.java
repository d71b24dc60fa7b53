package ratelimit;

/**
 * The server refused an upload because the app sent too many (HTTP 429); retryAfter is how many
 * seconds it asked the SDK to wait.
 */
public class RateLimitException extends Exception {
    public final long retryAfter;
    /** The same wait in whole seconds, as the bug uploader stores it (retryAfter as an int). */
    public final int period;

    public RateLimitException(long retryAfter) {
        super("Rate limited; retry after " + retryAfter + " seconds");
        this.retryAfter = retryAfter;
        this.period = (int) retryAfter;
    }
}
