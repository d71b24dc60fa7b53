package app.screenrecord;

import android.app.Activity;
import android.widget.FrameLayout;

/**
 * The full-screen layer on the decor view that holds the floating invocation button; touches
 * outside the button pass through to the activity.
 */
public final class ButtonContainer extends FrameLayout {
    public ButtonContainer(Activity activity) {
        super(activity);
        setClickable(false);
        setFocusable(false);
    }
}
