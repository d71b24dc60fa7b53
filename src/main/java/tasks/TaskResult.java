package tasks;

/**
 * A task that a continuation hands on: the next step of a chain, read for its result once it is
 * complete.
 */
public interface TaskResult {
    boolean isComplete();

    Object getResult();
}
