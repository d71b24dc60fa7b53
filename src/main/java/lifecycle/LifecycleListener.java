package lifecycle;

import android.app.Activity;

/**
 * One of the listeners that the UI trace handler calls for an activity lifecycle event, each at
 * its own slot; timeNanos is the System.nanoTime of the event.
 */
public interface LifecycleListener {
    void onEvent(Activity activity, long timeNanos);
}
