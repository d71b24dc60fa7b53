package orientation;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;

import widget.WidgetCallback;

/**
 * Watches an activity's window for the system bars showing or hiding (as after a rotation or a
 * full-screen change) and tells the callback: onVisibilityChanged(true) when the visible frame no
 * longer starts at the top of the screen (the status bar is shown), false when it does. stop ends
 * the watch.
 */
public final class OrientationListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final View decorView;
    public final WidgetCallback callback;
    private Boolean barsVisible;

    public OrientationListener(Activity activity, WidgetCallback callback) {
        this.decorView = activity.getWindow().getDecorView();
        this.callback = callback;
        decorView.getViewTreeObserver().addOnGlobalLayoutListener(this);
    }

    @Override
    public void onGlobalLayout() {
        Rect frame = new Rect();
        decorView.getWindowVisibleDisplayFrame(frame);
        boolean visible = frame.top > 0;
        if (barsVisible == null || barsVisible != visible) {
            barsVisible = visible;
            callback.onVisibilityChanged(visible);
        }
    }

    public void stop() {
        decorView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
    }
}
