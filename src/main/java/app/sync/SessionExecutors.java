package app.sync;

import java.util.concurrent.Executor;

import app.concurrent.TaskRunnable;
import app.jobs.SessionOperation;

/**
 * Lazily built singletons for session work; every operation passed to execute goes to the one
 * executor from SingleThreadExecutorLazy.
 */
public final class SessionExecutors {

    public static final SessionExecutors INSTANCE = new SessionExecutors();

    public static final bv.l_2 sessionSyncLazy;

    public static final bv.l_2 executorLazy;

    public static final bv.l_2 sessionStoreLazy;

    public static final bv.l_2 configLazy;
    static {
        sessionSyncLazy = new bv.l_2(SessionSyncLazy.INSTANCE);
        executorLazy = new bv.l_2(SingleThreadExecutorLazy.INSTANCE);
        sessionStoreLazy = new bv.l_2(SessionStoreLazy.INSTANCE);
        configLazy = new bv.l_2(ConfigLazy.INSTANCE);
    }

    /** Runs the operation on the single "v3-session" executor. */
    public final void execute(SessionOperation operation) {
        Executor executor = (Executor) executorLazy.getValue();
        TaskRunnable runnable = new TaskRunnable(14, operation);
        executor.execute(runnable);
    }
}
