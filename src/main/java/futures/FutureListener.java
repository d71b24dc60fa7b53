package futures;

/**
 * Told the outcome of a future: its value when it succeeds, or the failure (a cancellation
 * included) when it does not.
 */
public interface FutureListener {
    void onSurfaceAvailable(Object value);

    void onFailure(Throwable error);
}
