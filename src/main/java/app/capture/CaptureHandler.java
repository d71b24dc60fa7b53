/*
 * Contract for starting a screenshot capture on behalf of a capture task.
 */
package app.capture;

import app.core.CaptureTask;

public interface CaptureHandler {
    void captureScreenshot(CaptureTask requester);
}
