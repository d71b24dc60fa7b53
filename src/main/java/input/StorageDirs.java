package input;

import android.view.MotionEvent;

/**
 * Keeps the last touch that reached a tracked window, for the user-steps tracking: its action,
 * where it landed and when.
 */
public final class StorageDirs {
    private static int lastAction = -1;
    private static float lastX;
    private static float lastY;
    private static long lastEventTime;

    private StorageDirs() {
    }

    /** Records a touch event seen by a window; null events are ignored. */
    public static synchronized void recordTouch(MotionEvent event) {
        if (event == null) {
            return;
        }
        lastAction = event.getActionMasked();
        lastX = event.getX();
        lastY = event.getY();
        lastEventTime = event.getEventTime();
    }

    /** The masked action of the last touch, or -1 when none was recorded. */
    public static synchronized int getLastAction() {
        return lastAction;
    }

    public static synchronized float getLastX() {
        return lastX;
    }

    public static synchronized float getLastY() {
        return lastY;
    }

    /** The uptime, in milliseconds, of the last touch. */
    public static synchronized long getLastEventTime() {
        return lastEventTime;
    }
}
