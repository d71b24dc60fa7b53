package androidx.activity;

import java.util.logging.Level;
import java.util.logging.Logger;

import app.render.ExecutorState;
import app.render.SerialExecutor;

/**
 * Not an androidx class: the shrinker put the app's serial executor's drain worker in this
 * package. Kind 6 drains a SerialExecutor's queue: it marks the executor RUNNING, runs the queued
 * tasks one at a time in order until the queue is empty, then sets it back to IDLE and counts
 * the finished cycle in its sequence.
 */
public final class SerialExecutorDrain implements Runnable {
    private static final Logger log = Logger.getLogger(SerialExecutorDrain.class.getName());

    public final int kind;
    public final Object owner;

    public SerialExecutorDrain(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void run() {
        SerialExecutor executor = (SerialExecutor) owner;
        try {
            drain(executor);
        } catch (Error e) {
            synchronized (executor.tasks) {
                executor.state = ExecutorState.IDLE;
            }
            throw e;
        }
    }

    private static void drain(SerialExecutor executor) {
        boolean interrupted = false;
        boolean running = false;
        try {
            while (true) {
                Runnable task;
                synchronized (executor.tasks) {
                    if (!running) {
                        // Another drain is already at work: it will run what is queued.
                        if (executor.state == ExecutorState.RUNNING) {
                            return;
                        }
                        executor.sequence++;
                        executor.state = ExecutorState.RUNNING;
                        running = true;
                    }
                    task = (Runnable) executor.tasks.poll();
                    if (task == null) {
                        executor.state = ExecutorState.IDLE;
                        return;
                    }
                }
                // A task's interrupt is not passed on to the next task; it is restored at the end.
                interrupted |= Thread.interrupted();
                try {
                    task.run();
                } catch (RuntimeException e) {
                    log.log(Level.SEVERE, "Exception while executing runnable " + task, e);
                }
            }
        } finally {
            if (interrupted) {
                Thread.currentThread().interrupt();
            }
        }
    }
}
