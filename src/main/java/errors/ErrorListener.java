package errors;

/**
 * Told of a failure of asynchronous work (the value is the Throwable).
 */
public interface ErrorListener {
    void onError(Object error);
}
