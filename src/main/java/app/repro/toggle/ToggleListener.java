/*
 * Callback receiving a boolean when screenshots are toggled on or off.
 */
package app.repro.toggle;

public interface ToggleListener {
    void onScreenshotsToggled(boolean z);
}
