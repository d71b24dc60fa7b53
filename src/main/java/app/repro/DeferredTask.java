/*
 * Base for the repro features that run on an OrderedExecutor under their own key: isEnabled and
 * bind submit work tagged with taskName, while subclasses read the pending set to decide whether
 * their operations go through.
 */
package app.repro;

import java.util.LinkedHashSet;

import app.callbacks.PipelineTask;
import app.exec.OrderedExecutor;
import app.exec.TaskExecutor;
import functions.ContentClickListener;
import operations.FileOperation;
import app.reactive.NullChecks;
import tasks.ResponseTask;

public abstract class DeferredTask implements StateAware {

    public final TaskExecutor scheduler;
    public final String taskName;
    /**
     * Keeps insertion order and drops duplicates; subclasses skip their work while it is empty.
     */
    public final LinkedHashSet pending;

    public DeferredTask(OrderedExecutor executor, String taskName) {
        this.scheduler = executor;
        this.taskName = taskName;
        this.pending = new LinkedHashSet();
    }

    public final boolean isEnabled() {
        try {
            ResponseTask task = new ResponseTask(17, this);
            // Blocks the calling thread on get() until the keyed task yields its Boolean; a
            // failure in submission or in the task escapes unwrapped through sneakyThrow.
            return (Boolean) ((OrderedExecutor) scheduler).submitForKey(taskName, new FileOperation(4, task)).get();
        } catch (Throwable error) {
            // sneakyThrow never returns; the throw here only satisfies the compiler.
            throw sneakyThrow(error);
        }
    }

    @Override
    public final void bind(TaskCompletionSource configProvider) {
        NullChecks.checkParameterNotNull("configProvider", configProvider);
        ((OrderedExecutor) scheduler).executeKeyed(new PipelineTask(configProvider, 18, this)::invoke, taskName);
    }

    public abstract ContentClickListener getStateSelector();

    public final boolean hasPending() {
        return !pending.isEmpty();
    }

    public abstract void cleanup();

    // Rethrows any exception, checked ones included, without wrapping it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
