package tasks;

/** Receives the one outcome of a Task: its result or its failure. */
public interface TaskObserver {
    void onSuccess(Object value);

    void onError(Throwable error);
}
