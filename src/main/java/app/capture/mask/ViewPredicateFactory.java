/*
 * Builds a CaptureTask from a holder. The holder's primary slot must hold an Activity and its
 * secondary slot a BitmapResultListener, or the casts throw ClassCastException.
 */
package app.capture.mask;

import android.app.Activity;

import app.capture.BitmapResultListener;
import app.config.FeatureFlags;
import app.core.CaptureTask;
import app.instabug.core.TaskHolder;
import composite.CompositeHandler;
import app.store.SdkSettings;
import app.store.SessionProvider;
import app.task.MultiTypeHolder;

public abstract class ViewPredicateFactory {
    public static CaptureTask create(MultiTypeHolder holder) {
        final AnyViewPredicate predicate = FeatureFlags.getAnyPredicate();
        final ScreenshotCapturer viewToRectMapper = FeatureFlags.viewToRectMapper;
        // The queue pairs the predicate from the feature flags with the screenshot capturer that
        // the feature flags hold.
        final CompositeHandler executionQueue = new CompositeHandler(predicate, viewToRectMapper);
        final TaskHolder taskHolder = new TaskHolder((Activity) holder.primary);
        SessionProvider.getInstance();
        SdkSettings.getInstance();
        return new CaptureTask((BitmapResultListener) holder.secondary, taskHolder, executionQueue);
    }
}
