package lifecycle;

import android.app.Activity;

/**
 * Holds a listener slot until the real listener for that event is set; it ignores the events that
 * reach it meanwhile.
 */
public final class PlaceholderListener implements LifecycleListener {
    @Override
    public void onEvent(Activity activity, long timeNanos) {
    }
}
