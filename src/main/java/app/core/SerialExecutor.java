/*
 * Executor with two modes chosen by the constructor. In mode 0 it runs submitted tasks one at a
 * time on an underlying executor: execute wraps each task in a kind-0 DispatchTask and queues it,
 * drainQueue starts the next one, and that wrapper calls drainQueue again when its task finishes.
 * In mode 1 it forwards straight to the given executor and, if submission throws, cancels or fails
 * the linked task before rethrowing.
 */
package app.core;

import java.util.ArrayDeque;
import java.util.Queue;
import java.util.concurrent.Executor;

import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.gms.tasks.CancellationToken;
import com.google.android.gms.tasks.CancellationTokenSource;
import app.render.ExecutorHolder;

public final class SerialExecutor implements Executor {
    /**
     * In mode 0, the wrapper currently handed to the executor, or null when idle; in mode 1, it
     * holds the TaskCompletionSource.
     */
    public Object active;
    public final Executor executor;
    /**
     * Typed as Object because mode 1 stores a CancellationToken here and a CancellationTokenSource
     * in queue instead of a monitor and a deque.
     */
    public final Object lock;
    public final Object queue;
    public final int mode;

    public SerialExecutor(ExecutorHolder executorHolder) {
        this.mode = 0;
        this.lock = new Object();
        this.queue = new ArrayDeque();
        this.executor = executorHolder;
    }

    public final void drainQueue() {
        synchronized (this.lock) {
            // Polling an empty queue yields null, which clears active so that the next execute
            // call restarts draining.
            Runnable runnable = (Runnable) ((Queue) this.queue).poll();
            this.active = runnable;
            if (runnable != null) {
                this.executor.execute(runnable);
            }
        }
    }

    @Override
    public final void execute(Runnable runnable) {
        switch (this.mode) {
            case 0:
                synchronized (this.lock) {
                    ((Queue) this.queue).add(new DispatchTask(this, 0, runnable));
                    // Draining starts only when nothing is running; otherwise the running
                    // wrapper's drainQueue picks this task up. Java monitors are re-entrant, so
                    // calling drainQueue while holding lock does not block.
                    if (this.active == null) {
                        drainQueue();
                    }
                }
                break;
            default:
                Executor executor = this.executor;
                CancellationToken loggerState = (CancellationToken) this.lock;
                CancellationTokenSource loggerState2 = (CancellationTokenSource) this.queue;
                TaskCompletionSource errorHandler = (TaskCompletionSource) this.active;
                try {
                    executor.execute(runnable);
                    return;
                } catch (RuntimeException e) {
                    // A rejected submission cancels the source if cancellation was already
                    // requested, and otherwise records the exception on the completion source;
                    // either way the caller still receives the exception.
                    if (loggerState.isCancellationRequested()) {
                        loggerState2.cancel();
                    } else {
                        errorHandler.setException(e);
                    }
                    throw e;
                }
        }
    }

    public SerialExecutor(Executor executor, CancellationToken loggerState, CancellationTokenSource loggerState2, TaskCompletionSource errorHandler) {
        this.mode = 1;
        this.executor = executor;
        this.lock = loggerState;
        this.queue = loggerState2;
        this.active = errorHandler;
    }
}
