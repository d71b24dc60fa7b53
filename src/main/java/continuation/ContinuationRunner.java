package continuation;

/**
 * Receives the result a future it waits on completed with.
 */
public interface ContinuationRunner {
    void onResultReceived(Object result);
}
