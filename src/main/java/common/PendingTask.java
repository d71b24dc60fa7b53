package common;

import android.app.Activity;

import app.dispatch5.DispatchHelper;
import lifecycle.ActivityTracker;
import lifecycle.LifecycleListener;

/**
 * Work a dispatch helper posts to the front of the main queue. Kind 18 (screen traces below API
 * 29, where the platform has no post-lifecycle callbacks): runs the listener in slot 1 for the
 * current activity with the time it runs at, then clears the helper's posted flag so the next
 * event can post again.
 */
public final class PendingTask implements Runnable {
    public final int kind;
    public final DispatchHelper helper;

    public PendingTask(int kind, DispatchHelper helper) {
        this.kind = kind;
        this.helper = helper;
    }

    @Override
    public void run() {
        if (kind != 18) {
            return;
        }
        LifecycleListener listener = ((LifecycleListener[]) helper.source)[1];
        Activity activity = ActivityTracker.INSTANCE.getCurrentActivity();
        if (activity != null) {
            listener.onEvent(activity, System.nanoTime());
        }
        helper.flag = false;
    }
}
