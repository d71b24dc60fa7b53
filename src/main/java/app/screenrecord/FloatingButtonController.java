package app.screenrecord;

import android.app.Activity;
import android.content.res.Configuration;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import java.lang.ref.WeakReference;

import app.exec.ThreadPools;
import lifecycle.ActivityTracker;

/**
 * The SDK's floating invocation button: a round button on the current activity's decor view that
 * invokes the SDK when tapped. The button is built by DispatchTask (kind 0) on the activity; its
 * position survives rotation, rescaled to the new screen size, until layoutParams is cleared.
 */
public final class FloatingButtonController implements View.OnClickListener {
    /** Runs when the button is tapped (the SDK's invocation), or null. */
    public final Runnable invocationListener;

    public int orientation = Configuration.ORIENTATION_UNDEFINED;
    public float density;
    public int screenWidth;
    public int screenHeight;
    public int realScreenWidth;
    /** The button's side in pixels. */
    public int buttonSize;
    /** The button's top-left corner in its container. */
    public int buttonX;
    public int buttonY;
    /** The button's placement; null means none saved, so the next build places it from settings. */
    public FrameLayout.LayoutParams layoutParams;
    /** The container on the decor view and the button in it, held weakly. */
    public WeakReference containerRef;
    public WeakReference buttonRef;

    public FloatingButtonController(Runnable invocationListener) {
        this.invocationListener = invocationListener;
    }

    /** Builds the button on the activity in the foreground, on the main thread; none, nothing. */
    public final void attach() {
        Activity activity = ActivityTracker.INSTANCE.getCurrentActivity();
        if (activity == null || activity.isFinishing()) {
            return;
        }
        ThreadPools.post(new DispatchTask(this, 0, activity));
    }

    /** Takes the button and its container off the screen; the saved position is kept. */
    public final void removeButton() {
        View container = containerRef == null ? null : (View) containerRef.get();
        if (container != null && container.getParent() instanceof ViewGroup) {
            ((ViewGroup) container.getParent()).removeView(container);
        }
        View button = buttonRef == null ? null : (View) buttonRef.get();
        if (button != null) {
            button.setOnClickListener(null);
        }
        containerRef = null;
        buttonRef = null;
    }

    /** Hides the button: it is removed from the screen until it is attached again. */
    public final void dismiss() {
        removeButton();
    }

    @Override
    public final void onClick(View view) {
        if (invocationListener != null) {
            invocationListener.run();
        }
    }
}
