package app.task3;

/**
 * Says whether the continuation it guards may run now.
 */
public interface ContinuationRunner {
    boolean isEnabledAlways();
}
