package tasks;

/**
 * Hears the end of a background task.
 */
public interface TaskCallback {
    void onComplete();
}
