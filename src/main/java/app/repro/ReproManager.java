package app.repro;

import app.exec.OrderedExecutor;
import app.exec.TaskExecutor;

/**
 * Owner of the repro screenshots directory. Every operation on that directory runs on executor
 * under the "repro-screenshots-dir-op-exec" key, so operations are applied in the order they were
 * queued.
 */
public class ReproManager {
    public final TaskExecutor executor;

    public ReproManager(OrderedExecutor orderedExecutor) {
        this.executor = orderedExecutor;
    }
}
