/*
 * Takes a screenshot of the foreground activity and reports to a ScreenshotListener: it does
 * nothing without an activity, fails fast with a log, failure callback and localized toast when
 * memory is low, and otherwise hands capture to DefaultCaptureHandler.
 */
package app.screenshot;

import android.app.Activity;
import android.widget.Toast;

import com.instabug.library.R;

import java.util.Locale;

import lifecycle.ActivityTracker;

import app.events.EventStore;

import app.capture.DefaultCaptureHandler;
import app.capture.mask.ViewPredicateFactory;
import app.core3.LocaleUtils;
import app.replay.ErrorListener;
import app.task.MultiTypeHolder;

import app.runtime.Logger2;

public abstract class ScreenshotCapturer {
    public static void captureScreenshot(ScreenshotListener listener) {
        Activity activity = ActivityTracker.instance.getCurrentActivity();
        // With no activity, no callback reaches the listener at all.
        if (activity == null) {
            return;
        }
        if (EventStore.isLowMemory(activity)) {
            Logger2.e("IBG-Core", "Couldn't take initial screenshot due to low memory");
            new Throwable("Your activity is currently in low memory");
            listener.onCaptureFailed();
            Locale locale = com.bumptech.glide.d_2.q(activity);
            // Duration 0 is Toast.LENGTH_SHORT.
            Toast.makeText(activity, LocaleUtils.getLocalizedString(R.string.instabug_str_capturing_screenshot_error, activity, locale, null), 0).show();
            return;
        }
        DefaultCaptureHandler defaultCaptureHandler = DefaultCaptureHandler.INSTANCE;
        // The listener reaches the capture only wrapped in an ErrorListener together with the
        // activity.
        defaultCaptureHandler.captureScreenshot(ViewPredicateFactory.create(new MultiTypeHolder(0, activity, new ErrorListener(activity, 23, listener))));
    }
}
