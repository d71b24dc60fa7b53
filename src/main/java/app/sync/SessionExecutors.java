/*
 * Holds lazy handles to sync collaborators and hands session operations to the executor that
 * SingleThreadExecutorLazy builds on first use. Each operation is wrapped in a TaskRunnable before
 * it is executed.
 */
package app.sync;

import java.util.concurrent.Executor;

import app.concurrent.TaskRunnable;
import app.jobs.SessionOperation;

public final class SessionExecutors {

    public static final SessionExecutors INSTANCE = new SessionExecutors();

    public static final kotlin.Lazy sessionSyncLazy;

    public static final kotlin.Lazy executorLazy;

    public static final kotlin.Lazy sessionStoreLazy;

    public static final kotlin.Lazy configLazy;
    static {
        sessionSyncLazy = kotlin.LazyKt.lazy(SessionSyncLazy.INSTANCE);
        executorLazy = kotlin.LazyKt.lazy(SingleThreadExecutorLazy.INSTANCE);
        sessionStoreLazy = kotlin.LazyKt.lazy(SessionStoreLazy.INSTANCE);
        configLazy = kotlin.LazyKt.lazy(ConfigLazy.INSTANCE);
    }

    /** Runs the operation on the single "v3-session" executor. */
    public final void execute(SessionOperation operation) {
        // The first call builds the executor, and later calls reuse the same instance held by the
        // lazy.
        Executor executor = (Executor) executorLazy.getValue();
        TaskRunnable runnable = new TaskRunnable(14, operation);
        executor.execute(runnable);
    }
}
