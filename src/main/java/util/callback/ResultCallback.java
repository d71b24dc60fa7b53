package util.callback;

/**
 * Reports an operation's outcome: onSuccess with its result, onError with the failure.
 */
public interface ResultCallback {
    void onSuccess(Object result);

    void onError(Throwable exception);

    /** The outcome under the name the disk operations report it by: the same as onSuccess. */
    default void onResult(Object result) {
        onSuccess(result);
    }
}
