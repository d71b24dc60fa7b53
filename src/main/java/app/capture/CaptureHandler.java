package app.capture;

import core.tasks.BaseActivity;

/**
 * Starts a screenshot capture for the given requesting activity task.
 */
public interface CaptureHandler {
    void captureScreenshot(BaseActivity requester);
}
