/*
 * Captures the current activity's screen and passes the outcome to a listener. captureScreenshot
 * runs Preconditions.capture under the screenshot feature flag and turns a thrown exception into a
 * failure value. A failure is sent to the error logger and the log, then to the listener's
 * onError, while a bitmap goes to onBitmapReady2.
 */
package app.capture.mask;

import android.app.Activity;
import android.graphics.Bitmap;

import app.checks.Preconditions;
import app.config.FeatureFlags;
import app.core2.MultiPurposeTask;
import app.core3.ErrorLogger;
import logging.Logger2;
import kotlin.Result.Failure;
import app.reactive.Results;
import app.results.ResultUtils;
import app.tasks.Task;

public final class ScreenshotCapturer implements ReceiptsFragment, ScreenshotCallback {
    /**
     * Two separate instances with no state of their own; callers choose one by field.
     */
    public static final ScreenshotCapturer SCREENSHOT_INSTANCE = new ScreenshotCapturer();
    public static final ScreenshotCapturer ALT_SCREENSHOT_INSTANCE = new ScreenshotCapturer();

    @Override
    public void captureScreenshot(final Activity activity, final MultiPurposeTask listener) {
        Object task;
        try {
            Task screenshotTask = Preconditions.capture(activity, FeatureFlags.SCREENSHOT_CAPTURE);
            if (screenshotTask == null) {
                task = null;
            } else {
                task = (Bitmap) screenshotTask.getResult();
            }
        } catch (Throwable e) {
            // Exceptions are wrapped, not rethrown, so they go through the logging and onError
            // steps below instead of leaving the method.
            task = ResultUtils.createFailure(e);
        }
        Throwable throwable = Results.getThrowable(task);
        if (throwable != null) {
            String message = Preconditions.formatMessage("something went wrong while capturing screenshot using rxjava", throwable);
            ErrorLogger.report(0, message, throwable);
            Logger2.error("IBG-Core", message, throwable);
        }
        Throwable error = Results.getThrowable(task);
        if (error != null)
            listener.onError(error);
        // When no capture task was returned, task is null, so bitmap is null and onBitmapReady2 is
        // not called.
        Bitmap bitmap = (task instanceof Failure) ? null : ((Bitmap) task);
        if (bitmap != null) {
            listener.onBitmapReady2(bitmap);
        }
    }

}
