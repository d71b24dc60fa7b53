package callbacks;

/**
 * The outcome of a network request: its response when it succeeded, or the error when it failed.
 */
public interface RequestCallbacks {
    void onSucceeded(Object response);

    void onFailed(Object error);
}
