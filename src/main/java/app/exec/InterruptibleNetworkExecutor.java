/*
 * Single-thread network executor whose execute, when the recorded worker is in a timed wait,
 * clears every queued task and interrupts that worker before queuing the new one.
 */
package app.exec;

import diagnostics.DispatchTask;

public final class InterruptibleNetworkExecutor extends NetworkSingleExecutor {
    public static final int $stable = 0;
    public Thread worker;

    public InterruptibleNetworkExecutor(String str) {
        super(str);
    }

    @Override // app.exec.NamedThreadPoolExecutor
    public final synchronized void execute(Runnable runnable) {
        Thread.State state;
        Thread thread = this.worker;
        state = null;
        if (thread != null) {
            state = thread.getState();
        }
        // A null worker leaves state null, so nothing is cleared or interrupted.
        if (state == Thread.State.TIMED_WAITING) {
            getQueue().clear();
            Thread thread2 = this.worker;
            if (thread2 != null) {
                thread2.interrupt();
            }
        }
        super.execute(new DispatchTask(this, 12, runnable));
    }
}
