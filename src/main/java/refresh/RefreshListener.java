package refresh;

/**
 * Asked to try loading again after a failed load (the retry button of an error state).
 */
public interface RefreshListener {
    void onRetry();
}
