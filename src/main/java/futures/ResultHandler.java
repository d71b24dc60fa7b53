package futures;

/**
 * Told how a future ended: handleResult with its value when it succeeded, onFailure with the
 * cause (a cancellation included) when it did not.
 */
public interface ResultHandler {
    void handleResult(Object result);

    void onFailure(Throwable error);
}
