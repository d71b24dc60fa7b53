package capture;

import android.app.Activity;

import callbacks.ResultCallback;

/**
 * Takes a screenshot of an activity's window; the bitmap (or the failure) goes to the callback.
 */
public interface ScreenshotCaptor {
    void capture(Activity activity, ResultCallback callback);
}
