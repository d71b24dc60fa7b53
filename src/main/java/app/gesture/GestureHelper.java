// Stands for androidx.core.view.GestureDetectorCompat (final, so each member hands on to one).
package app.gesture;

import android.content.Context;
import android.view.GestureDetector;
import android.view.MotionEvent;

import androidx.core.view.GestureDetectorCompat;

/**
 * Detects gestures from touch events and reports them to the listener.
 */
public final class GestureHelper {
    public final GestureDetectorCompat detector;

    public GestureHelper(Context context, GestureDetector.OnGestureListener listener) {
        this.detector = new GestureDetectorCompat(context, listener);
    }

    /** Feeds one touch event; true when the listener consumed it. */
    public boolean onTouchEvent(MotionEvent event) {
        return detector.onTouchEvent(event);
    }
}
