package keyboard;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;

import progress.ProgressListener;

/**
 * Watches the layout of the activity's content view for the soft keyboard. When the visible part
 * of the window is more than 15% shorter than the content view, the keyboard counts as shown and
 * the listener is told, so for example a bottom bar can step aside; it is told again once the keyboard is
 * gone. Only changes are reported.
 */
public final class KeyboardVisibilityListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final Activity activity;
    public final View contentView;
    public final ProgressListener listener;
    public boolean keyboardShown;

    public KeyboardVisibilityListener(Activity activity, View contentView, ProgressListener listener) {
        this.activity = activity;
        this.contentView = contentView;
        this.listener = listener;
    }

    @Override
    public final void onGlobalLayout() {
        Rect visible = new Rect();
        contentView.getWindowVisibleDisplayFrame(visible);
        int screenHeight = contentView.getRootView().getHeight();
        int hidden = screenHeight - visible.bottom;
        boolean shown = hidden > screenHeight * 0.15;
        if (shown != keyboardShown) {
            keyboardShown = shown;
            listener.setProgressVisible(shown);
        }
    }
}
