/*
 * Base pool for the app executors, fixed at one core thread and one maximum thread, so tasks run
 * one at a time. execute wraps each runnable in a WrappedRunnable, and afterExecute tells the
 * optional listener, by identifier, when no worker is active.
 */
package app.exec;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import app.logs.ResponseUtils;
import app.reactive.NullChecks;
import wrappers.WrappedRunnable;

public class NamedThreadPoolExecutor extends ThreadPoolExecutor {
    public String identifier;
    /**
     * Optional; when it is null, the idle check does nothing.
     */
    public TaskCompletionListener listener;

    public NamedThreadPoolExecutor(String identifier, long keepAliveTime, TimeUnit unit, BlockingQueue<Runnable> workQueue, ThreadFactory threadFactory) {
        super(1, 1, keepAliveTime, unit, workQueue, threadFactory);
        NullChecks.checkParameterNotNull("identifier", identifier);
        this.identifier = identifier;
        NullChecks.checkParameterNotNull("unit", unit);
        NullChecks.checkParameterNotNull("workQueue", workQueue);
        NullChecks.checkParameterNotNull("threadFactory", threadFactory);
    }

    @Override // java.util.concurrent.ThreadPoolExecutor
    public void afterExecute(Runnable runnable, Throwable th) {
        // Any Throwable from the base hook or the listener is reported and swallowed, and an
        // OutOfMemoryError is also reported separately, so it never leaves the worker's hook.
        try {
            super.afterExecute(runnable, th);
            if (getActiveCount() == 0) {
                TaskCompletionListener taskCompletionListener = this.listener;
                if (taskCompletionListener != null) {
                    taskCompletionListener.onIdle(this.identifier);
                }
            }
        } catch (Throwable th2) {
            ResponseUtils.reportError(th2);
            if (th2 instanceof OutOfMemoryError) {
                ResponseUtils.reportOutOfMemory((OutOfMemoryError) th2);
            }
        }
    }

    @Override // java.util.concurrent.ThreadPoolExecutor, java.util.concurrent.Executor
    public void execute(Runnable runnable) {
        super.execute(new WrappedRunnable(runnable, 8));
    }
}
