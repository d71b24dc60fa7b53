/*
 * A Runnable that tells an activity host's two observers that the host was activated or
 * deactivated, with the direction fixed when the task is built.
 */
package app.lifecycle2;

import android.app.Activity;

public final class ActivityTask implements Runnable {
    // 0 notifies the observers of activation, any other value of deactivation in reverse order
    public final int variant;
    public final Activity activity;
    public final ActivityHost owner;

    public ActivityTask(ActivityHost activityHost, Activity activity, int i) {
        this.variant = i;
        this.owner = activityHost;
        this.activity = activity;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.variant) {
            case 0:
                Activity activity = this.activity;
                ActivityHost activityHost = this.owner;
                // The outer observer hears of activation before the inner one, so the inner
                // observer is activated last.
                if (activity != null) {
                    activityHost.outerObserver.onActivated(activityHost);
                }
                if (activity == null) {
                    // With no activity neither observer is called; getClass only dereferences the
                    // host, so a null host still throws here.
                    activityHost.getClass();
                    return;
                }
                activityHost.innerObserver.onActivated(activityHost);
                return;
            default:
                Activity activity2 = this.activity;
                ActivityHost activityHost2 = this.owner;
                if (activity2 != null) {
                    // Deactivation mirrors activation: the inner observer is told first and the
                    // outer one last.
                    activityHost2.innerObserver.onDeactivated(activityHost2);
                }
                if (activity2 == null) {
                    activityHost2.getClass();
                    return;
                }
                activityHost2.outerObserver.onDeactivated(activityHost2);
                return;
        }
    }
}
