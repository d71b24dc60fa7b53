/*
 * Singleton capture handler that queues screenshot work on the "screenshot" executor and reports
 * only failures back to the requester. Any exception thrown while queuing is wrapped as a failure
 * value. The failure is then logged under "IBG-Core", reported to the error logger, and passed to
 * the task's BitmapResultListener.
 */
package app.capture;

import android.app.Activity;

import java.lang.ref.WeakReference;

import app.instabug.core.TaskHolder;
import app.core3.ErrorLogger;
import app.logs.Analytics;
import app.exec.ThreadPools;
import app.core.CaptureTask;
import logging.Logger;
import providers.Provider;
import registry.ProviderRegistry;
import results.ResultValue;
import results.UnitValue;
import util.ErrorMessages;
import work.WorkRunnable;

public final class DefaultCaptureHandler implements CaptureHandler {
    public static final DefaultCaptureHandler INSTANCE = new DefaultCaptureHandler();

    @Override
    public final synchronized void captureScreenshot(CaptureTask baseActivity) {
        Object result;
        Throwable error;
        try {
            WeakReference weakReference = (WeakReference) ((TaskHolder) baseActivity.secondary).payload;
            if (weakReference != null) {
                Activity activity = (Activity) weakReference.get();
                if (activity != null && !activity.isFinishing()) {
                    boolean isDestroyed = activity.isDestroyed();
                }
            }
            Provider provider = ProviderRegistry.DEFAULT;
            // A successful queue yields UnitValue, so no error is extracted below.
            ThreadPools.execute(new WorkRunnable(12, baseActivity), "screenshot");
            result = UnitValue.INSTANCE;
        } catch (Throwable th) {
            // Every throwable, including a failed cast of secondary or payload above, becomes the
            // failure result.
            result = Analytics.createFailure(th);
        }
        error = ResultValue.exceptionOrNull(result);
        if (error != null) {
            String message = ErrorMessages.format("couldn't capturing screenshot", error);
            ErrorLogger.report(0, message, error);
            Logger.error("IBG-Core", message, error);
        }
        // primary must be a BitmapResultListener. On success this method calls nothing on it.
        BitmapResultListener bitmapResultListener = (BitmapResultListener) baseActivity.primary;
        Throwable failure = ResultValue.exceptionOrNull(result);
        if (failure != null) {
            bitmapResultListener.onError(failure);
        }
    }
}
