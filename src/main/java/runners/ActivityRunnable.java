package runners;

import android.app.Activity;

/**
 * Runs task for activity while that activity is still alive. Kind 1: a prompt's follow-up, which
 * is dropped once the activity finishes.
 */
public final class ActivityRunnable implements Runnable {
    public final int kind;
    public final Activity activity;
    public final Runnable task;

    public ActivityRunnable(int kind, Activity activity, Runnable task) {
        this.kind = kind;
        this.activity = activity;
        this.task = task;
    }

    @Override
    public void run() {
        if (activity.isFinishing()) {
            return;
        }
        task.run();
    }
}
