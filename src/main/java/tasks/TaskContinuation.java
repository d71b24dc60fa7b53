package tasks;

/**
 * Runs once a task has succeeded, with its result, and gives the task that follows it (null when
 * nothing follows).
 */
public interface TaskContinuation {
    TaskResult configureAutomatically(Object value);
}
