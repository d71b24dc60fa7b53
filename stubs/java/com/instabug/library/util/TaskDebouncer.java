// Stand-in for the Instabug SDK's com.instabug.library.util.TaskDebouncer (no registry serves the
// SDK): runs a task at most once per interval, dropping calls that come sooner.
package com.instabug.library.util;

public class TaskDebouncer {
    private final long intervalMillis;
    private long lastRun;

    public TaskDebouncer(long intervalMillis) {
        this.intervalMillis = intervalMillis;
    }

    /**
     * Runs task now unless the previous run was less than the interval ago.
     */
    public void debounce(Runnable task) {
        long now = System.currentTimeMillis();
        synchronized (this) {
            if (lastRun != 0 && now - lastRun < intervalMillis) {
                return;
            }
            lastRun = now;
        }
        task.run();
    }
}
