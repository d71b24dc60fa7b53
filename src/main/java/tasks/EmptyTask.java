package tasks;

import task.Task;

/**
 * The task of a migration that has nothing to do (for example one that was never given a
 * context): running it completes at once without any work.
 */
public final class EmptyTask extends Task {
    public static final EmptyTask INSTANCE = new EmptyTask();

    private EmptyTask() {
    }
}
