package ratelimit;

/**
 * The bug reports' clean-up (preconditions.ParcelWriter) under the name the bug report request's
 * callback (feedback.MultiTypeHandler kind 21) uses when the server rate-limits the report.
 */
public final class ParcelWriter extends preconditions.ParcelWriter {
    private ParcelWriter() {
    }
}
