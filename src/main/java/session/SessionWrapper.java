package session;

import app.session.Schedulable;
import app.termination.TerminationSnapshot;
import ratelimit.RateLimitException;

/**
 * The sync of terminations: its backoff (schedulable), reset when the server answers, and the
 * handling of a failed upload. A rate-limited upload is handled by waiting the time the server
 * asked for; any other failure is left to the caller (reportTermination answers false).
 */
public final class SessionWrapper {
    public final Schedulable schedulable;

    public SessionWrapper(Schedulable schedulable) {
        this.schedulable = schedulable;
    }

    public boolean reportTermination(TerminationSnapshot snapshot, Throwable error) {
        if (error instanceof RateLimitException) {
            schedulable.setDelay(((RateLimitException) error).retryAfter * 1000L);
            return true;
        }
        return false;
    }
}
