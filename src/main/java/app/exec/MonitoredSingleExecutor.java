/*
 * Single-thread executor that tracks each task's life cycle in an ExecutionMonitor keyed by the
 * hash code of the caller's runnable. execute stores the start time and raises the pending count,
 * beforeExecute records a DEQUEUED event, and afterExecute records COMPLETED, lowers the count and
 * drops the start time. The worker sees the runnable wrapped twice in WrappedRunnable, so the
 * hooks use keyOf to unwrap it and get back the key execute used. The dequeue and completion
 * thresholds come from stored preferences when a TaskHolder instance exists.
 */
package app.exec;

import android.content.SharedPreferences;
import features.FeatureFlags;
import flags.FlagSource;
import functions.Action;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;
import app.store.TaskHolder;
import wrappers.WrappedRunnable;

public final class MonitoredSingleExecutor extends ResultExecutor {
    public final ExecutionMonitor monitor;

    public MonitoredSingleExecutor() {
        super("monitored-single-executor", 15L, TimeUnit.SECONDS, new LinkedBlockingQueue(), new NamedThreadFactory("monitored-single-executor"));
        FlagSource flagSource = FeatureFlags.source;
        TaskHolder holder = TaskHolder.getInstance();
        // Both thresholds stay 0 when TaskHolder.getInstance() returns null or the preference key
        // is absent.
        long completionThreshold = 0;
        long dequeueThreshold = holder == null ? 0L : ((SharedPreferences) holder.first).getLong("ib_dequeue_threshold", 0L);
        TaskHolder holder2 = TaskHolder.getInstance();
        if (holder2 != null) {
            completionThreshold = ((SharedPreferences) holder2.first).getLong("ib_completion_threshold", 0L);
        }
        this.monitor = new ExecutionMonitor(dequeueThreshold, completionThreshold);
    }

    @Override // app.exec.ResultExecutor
    public final Object submitAndGet(Action action) {
        // submit hands its task to execute, which records the start time and counts it as pending.
        return super.submitAndGet(action);
    }

    @Override // app.exec.NamedThreadPoolExecutor, java.util.concurrent.ThreadPoolExecutor
    public final void afterExecute(Runnable runnable, Throwable th) {
        super.afterExecute(runnable, th);
        String str = keyOf(runnable);
        ExecutionMonitor executionMonitor = this.monitor;
        executionMonitor.recordEvent(str, System.currentTimeMillis(), TaskEvent.COMPLETED);
        // The count is changed under the monitor's own lock, the same lock execute takes for the
        // increment.
        synchronized (executionMonitor) {
            executionMonitor.pendingCount--;
        }
        executionMonitor.startTimes.remove(str);
    }

    @Override // java.util.concurrent.ThreadPoolExecutor
    public final void beforeExecute(Thread thread, Runnable runnable) {
        super.beforeExecute(thread, runnable);
        String str = null;
        // A null runnable is skipped here, so no DEQUEUED event is recorded for it.
        if (runnable != null) {
            str = keyOf(runnable);
        }
        ExecutionMonitor executionMonitor = this.monitor;
        if (str != null) {
            executionMonitor.recordEvent(str, System.currentTimeMillis(), TaskEvent.DEQUEUED);
        }
    }

    @Override // app.exec.NamedThreadPoolExecutor, java.util.concurrent.ThreadPoolExecutor, java.util.concurrent.Executor
    public final void execute(Runnable runnable) {
        // A null runnable is keyed "0", the same key keyOf gives for null.
        String string = String.valueOf(runnable == null ? 0 : runnable.hashCode());
        ExecutionMonitor executionMonitor = this.monitor;
        executionMonitor.startTimes.put(string, System.currentTimeMillis());
        synchronized (executionMonitor) {
            executionMonitor.pendingCount++;
        }
        super.execute(new WrappedRunnable(runnable, 8));
    }

    /**
     * The key execute gave a task: the hash of the caller's runnable inside the WrappedRunnables
     * that execute and NamedThreadPoolExecutor.execute put around it.
     */
    private static String keyOf(Runnable runnable) {
        while (runnable instanceof WrappedRunnable) {
            runnable = ((WrappedRunnable) runnable).task;
        }
        return String.valueOf(runnable == null ? 0 : runnable.hashCode());
    }
}
