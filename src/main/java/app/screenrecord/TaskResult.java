package app.screenrecord;

/**
 * A watcher the screen-capture features start and stop with the SDK: isObserving tells whether it
 * is registered now; onSuccess takes the result of the work that started it.
 */
public interface TaskResult {
    void start();

    void stop();

    boolean isObserving();

    void onSuccess(Object result);
}
