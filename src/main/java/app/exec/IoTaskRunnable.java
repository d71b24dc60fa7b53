/*
 * Runs a task on the calling thread, but only when ThreadPools.getContext() is non-null. Mode 0
 * runs it directly and logs any Throwable it throws, and any other mode hands it to a
 * WrappedRunnable.
 */
package app.exec;

import logging.Logger2;
import wrappers.WrappedRunnable;

public final class IoTaskRunnable implements Runnable {
    public final int mode;
    public final Runnable task;

    public IoTaskRunnable(Runnable task, int mode) {
        this.mode = mode;
        this.task = task;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.mode) {
            case 0:
                if (ThreadPools.getContext() != null) {
                    Runnable task = this.task;
                    try {
                        task.run();
                    } catch (Throwable throwable) {
                        // An OutOfMemoryError gets the low-memory message and every other
                        // Throwable gets the general one; neither is rethrown.
                        String str = "low memory, can't run i/o task";
                        if (!(throwable instanceof OutOfMemoryError)) {
                            str = "Error while running IO task";
                        }
                        Logger2.logError("IBG-Core", str, throwable);
                    }
                }
                return;
            default:
                if (ThreadPools.getContext() != null) {
                    new WrappedRunnable(this.task, 8).run();
                }
                return;
        }
    }
}
