package app.screenrecord;

import android.app.Activity;
import android.widget.FrameLayout;
import android.widget.ImageView;

/**
 * The round button of the floating invocation button; its controller keeps its position.
 */
public final class FloatingButton extends ImageView {
    public final FloatingButtonController controller;

    public FloatingButton(FloatingButtonController controller, Activity activity) {
        super(activity);
        this.controller = controller;
    }

    /** Moves the button so that its top-left corner is at (x, y) in its container. */
    public final void setPosition(int x, int y) {
        controller.buttonX = x;
        controller.buttonY = y;
        applyPosition();
    }

    /**
     * Lays the button out at the controller's position; the right and bottom margins are the
     * distances to the far edges of the screen.
     */
    public final void applyPosition() {
        if (getLayoutParams() instanceof FrameLayout.LayoutParams) {
            FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) getLayoutParams();
            params.leftMargin = controller.buttonX;
            params.rightMargin = controller.screenWidth - controller.buttonX;
            params.topMargin = controller.buttonY;
            params.bottomMargin = controller.screenHeight - controller.buttonY;
            setLayoutParams(params);
        }
        requestLayout();
        invalidate();
    }
}
