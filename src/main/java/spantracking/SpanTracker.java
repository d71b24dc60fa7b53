package spantracking;

/**
 * Told when the spans of a session are written to the database, or dropped because the
 * store's limit was reached.
 */
public interface SpanTracker {
    void onSpansStored(String sessionId);

    void onSpansDropped(int count, String sessionId);
}
