/*
 * Runs submitted tasks one at a time on a backing executor. Tasks go into a shared deque that also
 * serves as the lock. execute hands the single drainTask to the backing executor only when the
 * state is neither QUEUED nor RUNNING, and moves the state from IDLE through QUEUING to QUEUED.
 * sequence is compared before the final step so a state that has already moved on is not
 * overwritten.
 */
package app.render;

import java.util.ArrayDeque;
import java.util.concurrent.Executor;
import java.util.concurrent.RejectedExecutionException;

import tasks.TrackedRunnable;

public final class SerialExecutor implements Executor {
    public final Executor executor;
    /**
     * In execute, every read and write of tasks, state and sequence that must be consistent
     * happens under this deque's monitor.
     */
    public final ArrayDeque tasks = new ArrayDeque();
    public ExecutorState state = ExecutorState.IDLE;
    public long sequence = 0;
    public final androidx.activity.SerialExecutorDrain drainTask = new androidx.activity.SerialExecutorDrain(6, this);

    public SerialExecutor(Executor executor) {
        // getClass() throws NullPointerException for a null executor.
        executor.getClass();
        this.executor = executor;
    }

    @Override
    public final void execute(Runnable runnable) {
        runnable.getClass();
        Runnable withTracking;
        ExecutorState stateForScheduling;
        long startSequence;
        synchronized (this.tasks) {
            ExecutorState executorState = this.state;
            // A drain is already pending or running, so the plain runnable is queued with no new
            // submission.
            if (executorState == ExecutorState.RUNNING || executorState == ExecutorState.QUEUED) {
                this.tasks.add(runnable);
                return;
            }
            startSequence = this.sequence;
            // Only the task that triggers scheduling is wrapped, because it is the one that may
            // need removing if submission fails.
            TrackedRunnable trackedTask = new TrackedRunnable(this, 1, runnable);
            withTracking = trackedTask;
            this.tasks.add(trackedTask);
            stateForScheduling = ExecutorState.QUEUING;
            this.state = stateForScheduling;
        }
        try {
            // The backing executor is called outside the lock, so it is never entered while the
            // queue lock is held.
            this.executor.execute(this.drainTask);
        } catch (RuntimeException | Error e) {
            synchronized (this.tasks) {
                // Removal is tried only while the state is still IDLE or QUEUING. Once the state
                // has moved on, the wrapped task is left in place.
                boolean removed = (this.state == ExecutorState.IDLE || this.state == ExecutorState.QUEUING) && this.tasks.removeLastOccurrence(withTracking);
                // A rejection is swallowed only when the task already left the queue
                if (!(e instanceof RejectedExecutionException) || removed) {
                    throw e;
                }
            }
            return;
        }
        // This unlocked check is a fast exit. The locked block below checks again before writing.
        if (this.state != stateForScheduling) {
            return;
        }
        synchronized (this.tasks) {
            // Both conditions must hold, so a state or sequence that changed after scheduling is
            // never overwritten with QUEUED.
            if (this.sequence == startSequence && this.state == stateForScheduling) {
                this.state = ExecutorState.QUEUED;
            }
        }
    }
}
