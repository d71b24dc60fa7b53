/*
 * Contract for capturing an activity's screen and handing the bitmap or the error to a
 * MultiPurposeTask.
 */
package app.capture.mask;

import android.app.Activity;

import androidx.annotation.NonNull;

import app.core2.MultiPurposeTask;

public interface ScreenshotCallback {
    void captureScreenshot(@NonNull Activity activity, @NonNull MultiPurposeTask listener);

}
