package tracking;

import app.ui.ButtonState;

/**
 * Told by a screen when it comes to the front, so the host can set its toolbar: the button state
 * and the title to show.
 */
public interface ScreenTracker {

    void updateToolbar(ButtonState buttonState, String title);
}
