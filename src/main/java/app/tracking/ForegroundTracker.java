package app.tracking;

import app.feedback.ActivityLifecycleType;
import app.instabug.core.ActivityState;
import events.EventSubscriber;

/**
 * Follows the activity lifecycle events: how many activities are started now, and when the app
 * last came to the foreground (an activity resumed while none was started before, or the first
 * resume seen). It listens to the shared lifecycle stream from the moment it is built.
 */
public final class ForegroundTracker implements EventSubscriber {
    /** Which stream the tracker follows; 0 is the activities' lifecycle. */
    public final int mode;
    /** The stream the tracker was wired to. */
    public ActivityLifecycleType lifecycleEvents;
    /** Wall-clock milliseconds of the last coming to the foreground, or null before the first. */
    public volatile Object timestamp;
    /** Activities started and not yet stopped. */
    public volatile int startedCount;
    private boolean wasInBackground = true;

    public ForegroundTracker(int mode) {
        this.mode = mode;
        ActivityLifecycleType.instance.subscribe(this);
    }

    @Override
    public synchronized void onEvent(Object event) {
        if (event == ActivityState.STARTED) {
            startedCount++;
        } else if (event == ActivityState.STOPPED) {
            if (startedCount > 0) {
                startedCount--;
            }
            if (startedCount == 0) {
                wasInBackground = true;
            }
        } else if (event == ActivityState.RESUMED) {
            if (wasInBackground || timestamp == null) {
                timestamp = System.currentTimeMillis();
                wasInBackground = false;
            }
        }
    }
}
