package app.task3;

/**
 * Told the outcome of a delegated load: the loaded result, or false when there was nothing to
 * load.
 */
public interface ErrorHandler {
    void onResult(Object result);
}
