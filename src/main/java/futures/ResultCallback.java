package futures;

/**
 * Told how a future ended: consumeVoid with its value (often nothing) when it succeeded,
 * onFailure with the cause when it did not.
 */
public interface ResultCallback {
    void consumeVoid(Object result);

    void onFailure(Throwable error);
}
