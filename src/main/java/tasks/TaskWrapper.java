package tasks;

import task.Task;

/**
 * The task a migration hands out for its work: the work object (what the migration's createTask
 * made for it) and the kind of wrapping, 0 for work that runs once when the task is run.
 */
public final class TaskWrapper extends Task {
    public final int kind;
    public final Object work;

    public TaskWrapper(int kind, Object work) {
        this.kind = kind;
        this.work = work;
    }
}
