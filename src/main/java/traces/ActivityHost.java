package traces;

import android.app.Activity;

import app.dispatch5.DispatchHelper;
import power.PowerStateReceiver;

/**
 * The UI trace of one activity, kept by activity name while the activity is on screen. It is built
 * only when both state stores it reads at start and end are present; dispatchHelper holds the
 * listener slots that each lifecycle event runs. end closes the trace once, with the activity
 * that was current and the System.nanoTime of the end.
 */
public final class ActivityHost {
    public final PowerStateReceiver primaryStore;
    public final PowerStateReceiver secondaryStore;
    public DispatchHelper dispatchHelper;
    public String activityName;
    public long endTimeNanos = -1L;

    public ActivityHost(PowerStateReceiver primaryStore, PowerStateReceiver secondaryStore) {
        this.primaryStore = primaryStore;
        this.secondaryStore = secondaryStore;
    }

    public boolean isEnded() {
        return endTimeNanos != -1L;
    }

    public void end(Activity activity, long timeNanos) {
        if (isEnded()) {
            return;
        }
        this.activityName = activity.getClass().getSimpleName();
        this.endTimeNanos = timeNanos;
    }
}
