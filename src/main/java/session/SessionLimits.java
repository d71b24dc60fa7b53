package session;

/**
 * The per-session limits of the crash-reporting settings: how many custom exception events one
 * session keeps, how many complete sessions are kept, and how deep a chain of exception causes is
 * recorded. The settings parser fixes them at 8, 4 and 5.
 */
public final class SessionLimits {
    public final int maxCustomExceptionEvents;
    public final int maxCompleteSessionsCount;
    public final int maxChainedExceptionDepth;

    public SessionLimits(int maxCustomExceptionEvents, int maxCompleteSessionsCount, int maxChainedExceptionDepth) {
        this.maxCustomExceptionEvents = maxCustomExceptionEvents;
        this.maxCompleteSessionsCount = maxCompleteSessionsCount;
        this.maxChainedExceptionDepth = maxChainedExceptionDepth;
    }
}
