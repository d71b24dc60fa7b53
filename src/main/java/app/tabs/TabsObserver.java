package app.tabs;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;

import java.lang.ref.WeakReference;

/**
 * Watches whether the soft keyboard is showing over an activity, from the layouts of its content
 * view: when the visible part of the window is shorter than the view by more than a quarter of its
 * height, the keyboard is taken to be up. Each change is passed to the toggle (true while the
 * keyboard shows). It watches from construction until stop.
 */
public final class TabsObserver implements ViewTreeObserver.OnGlobalLayoutListener {
    /** The share of the content height hidden by the keyboard from which it counts as showing. */
    private static final float KEYBOARD_MIN_SHARE = 0.25f;

    private final WeakReference<View> viewRef;
    public final EnabledToggle toggle;
    /** Whether the keyboard showed at the last layout; null before the first one. */
    private Boolean keyboardShown;

    public TabsObserver(Activity activity, EnabledToggle toggle) {
        this.toggle = toggle;
        View view = activity.findViewById(android.R.id.content);
        if (view == null) {
            view = activity.getWindow().getDecorView();
        }
        this.viewRef = new WeakReference<>(view);
        view.getViewTreeObserver().addOnGlobalLayoutListener(this);
    }

    @Override
    public void onGlobalLayout() {
        View view = viewRef.get();
        if (view == null) {
            return;
        }
        View root = view.getRootView();
        int height = root.getHeight();
        if (height == 0) {
            return;
        }
        Rect visible = new Rect();
        view.getWindowVisibleDisplayFrame(visible);
        boolean shown = height - visible.bottom > height * KEYBOARD_MIN_SHARE;
        if (keyboardShown == null || keyboardShown != shown) {
            keyboardShown = shown;
            if (toggle != null) {
                toggle.setEnabled(shown);
            }
        }
    }

    /** Stops watching; the toggle hears nothing more. */
    public void stop() {
        View view = viewRef.get();
        if (view != null && view.getViewTreeObserver().isAlive()) {
            view.getViewTreeObserver().removeOnGlobalLayoutListener(this);
        }
        viewRef.clear();
    }
}
