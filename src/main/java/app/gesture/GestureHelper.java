// Stands for androidx.core.view.GestureDetectorCompat (final, so each member hands on to one).
package app.gesture;

import android.content.Context;
import android.view.GestureDetector;

import androidx.core.view.GestureDetectorCompat;

/**
 * Detects gestures from the touch events fed to its detector and reports them to the listener.
 */
public final class GestureHelper {
    public final GestureDetectorCompat detector;

    public GestureHelper(Context context, GestureDetector.OnGestureListener listener) {
        this.detector = new GestureDetectorCompat(context, listener);
    }
}
