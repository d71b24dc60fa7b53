package app.core3;

import android.view.MotionEvent;
import android.view.View;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;

/**
 * Drag state of the SDK's sheets (partial surveys, announcements): the view being dragged, the
 * pointer that drags it and where that pointer went down. The screens reset it (touchIndex -1,
 * touchPosition -1) when they go away.
 */
public final class AnnouncementCache {
    /** The view being dragged, held weakly. */
    public static Reference viewReference;
    /** The id of the pointer that drags, -1 when none. */
    public static int touchIndex = -1;
    /** The raw y where that pointer went down, -1 when none. */
    public static float touchPosition = -1.0F;

    private AnnouncementCache() {
    }

    /**
     * Lets a sheet follow the finger: a partial sheet moves down with it (never above where it
     * rests) and slides back when the finger lifts. Full screens only remember the view.
     * dragUp also lets the sheet follow an upward drag.
     */
    public static void trackTouch(View view, MotionEvent event, boolean isPartial, boolean dragUp, Object owner) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                viewReference = new WeakReference(view);
                touchIndex = event.getPointerId(0);
                touchPosition = event.getRawY();
                break;
            case MotionEvent.ACTION_MOVE:
                if (!isPartial || touchIndex == -1 || event.findPointerIndex(touchIndex) == -1) {
                    break;
                }
                float dy = event.getRawY() - touchPosition;
                if (dy > 0 || dragUp) {
                    view.setTranslationY(dy);
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (isPartial) {
                    view.animate().translationY(0).setDuration(200).start();
                }
                touchIndex = -1;
                touchPosition = -1.0F;
                break;
            default:
                break;
        }
    }
}
