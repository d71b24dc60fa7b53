package app.session;

import logging.Logger2;

/**
 * Runs one piece of the session tracker's rating-dialog work. A failure of the work is logged and
 * swallowed, so it never kills the thread of the executor it runs on.
 */
public final class TrackedRunnable implements Runnable {
    public final SessionTracker tracker;
    public final Runnable task;
    /** Which kind of tracker work this is; passed on by the caller. */
    public final int kind;

    public TrackedRunnable(SessionTracker tracker, Runnable task, int kind) {
        this.tracker = tracker;
        this.task = task;
        this.kind = kind;
    }

    @Override
    public void run() {
        try {
            if (task != null) {
                task.run();
            }
        } catch (Throwable e) {
            Logger2.e("IBG-Core", "Error while tracking the rating dialog", e);
        }
    }
}
