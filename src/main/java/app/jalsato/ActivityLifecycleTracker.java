/*
 * Turns Android activity and memory callbacks into session start and end events, and forwards
 * selected activity events to the session tracker. A single static flag, sessionPending, ties
 * these together. A resume posts a StartEvent only while the flag is set, then clears it. Hiding
 * the UI, or a stop that meets the conditions below, posts an EndEvent and sets the flag again.
 * Creation of any activity, and the destroy or resume of the activity whose trimmed simple name is
 * PlayCoreDialogWrapperActivity, queue work for the tracker on executors.
 */
package app.jalsato;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentCallbacks2;
import android.content.Context;
import android.content.res.Configuration;
import android.os.Bundle;

import app.auth.AuthenticateUserContinuation;
import app.config.ConfigKeys;
import app.core3.ServiceForegroundChecker;
import app.exec.ThreadPools;
import app.instabug.core.ActivityTimestampProvider;
import app.reactive.NullChecks;
import app.regex.StringUtils;
import app.session.RatingTimestampTask;
import app.session.SessionTracker;
import app.session.TrackedRunnable;
import app.settings.SdkSettings;
import app.support.KClassProvider;
import diagnostics.DispatchTask;
import session.model.EndEvent;
import session.model.StartEvent;

/**
 * A Tracker for the Activity Lifecycle.
 *
 */
public final class ActivityLifecycleTracker implements
        Application.ActivityLifecycleCallbacks,
        ComponentCallbacks2 {
    /**
     * Single shared instance; every callback works through static state, so all instances would
     * behave the same.
     */
    public static final ActivityLifecycleTracker INSTANCE = new ActivityLifecycleTracker();
    /**
     * True when the next resume should begin a session; it starts true so the first resume posts a
     * StartEvent. It is read and written without locking, only inside these callbacks.
     */
    public static boolean sessionPending = true;

    @Override
    public final void onConfigurationChanged(Configuration configuration) {
        NullChecks.checkParameterNotNull("newConfig", configuration);
    }

    @Override
    public final void onLowMemory() {
    }

    /**
     * Ends the session when the UI is hidden.
     *
     * @param level the memory trim level.
     */
    @Override
    public final void onTrimMemory(int level) {
        // Only TRIM_MEMORY_UI_HIDDEN ends the session; other trim levels are ignored. Setting the
        // flag afterwards lets the next resume start a new session.
        if (level == ComponentCallbacks2.TRIM_MEMORY_UI_HIDDEN) {
            JalsaTo sessionManager = JalsaTo.INSTANCE;

            EndEvent endEvent = new EndEvent();
            JalsaTo.post(endEvent, false);
            sessionPending = true;
        }
    }

    @Override
    public final void onActivityCreated(Activity activity, Bundle bundle) {
        NullChecks.checkParameterNotNull("activity", activity);
        // The tracker is read from a lazy config value on each call. The getClass() call throws
        // NullPointerException if that value is null, before any task is queued.
        SessionTracker sessionTracker = (SessionTracker) ConfigKeys.tracker.getValue();
        sessionTracker.getClass();

        // Creation of every activity is queued on the tracker's own executor as a DispatchTask
        // carrying the tracker, the code 6 and the activity.
        DispatchTask dispatchTask = new DispatchTask(sessionTracker, 6, activity);
        sessionTracker.executor.execute(dispatchTask);
    }

    @Override
    public final void onActivityDestroyed(Activity activity) {
        NullChecks.checkParameterNotNull("activity", activity);
        SessionTracker sessionTracker = (SessionTracker) ConfigKeys.tracker.getValue();
        Class uiClass = activity.getClass();
        String uiName = KClassProvider.of(uiClass).getSimpleName();
        sessionTracker.getClass();
        // Both clocks are read on the callback thread, before the task runs elsewhere: a monotonic
        // time in microseconds (nanoTime / 1000) and wall-clock milliseconds scaled to
        // microseconds.
        long currentTimeMicros = System.nanoTime() / 1000;
        long currentWallTime = System.currentTimeMillis() * 1000;
        // Only the activity whose trimmed simple name equals PlayCoreDialogWrapperActivity goes
        // further; a null name or any other activity returns at once.
        if (uiName == null || !NullChecks.areEqual(StringUtils.trim(uiName).toString(), "PlayCoreDialogWrapperActivity")) {
            return;
        }

        // The two timestamps are wrapped with the tracker in a TrackedRunnable and run on the
        // executor named RATING_DIALOG_EXECUTOR.
        RatingTimestampTask timestampTask = new RatingTimestampTask(sessionTracker, currentTimeMicros, currentWallTime);
        TrackedRunnable runnable = new TrackedRunnable(sessionTracker, timestampTask, 0);
        ThreadPools.executeOn(runnable, "RATING_DIALOG_EXECUTOR");
    }

    @Override
    public final void onActivityPaused(Activity activity) {
        NullChecks.checkParameterNotNull("activity", activity);
    }

    @Override
    public final void onActivityResumed(Activity activity) {
        NullChecks.checkParameterNotNull("activity", activity);
        // Posts only on the first resume after startup or after an end event; clearing the flag
        // stops later resumes from posting duplicate starts.
        if (sessionPending) {
            JalsaTo sessionManager = JalsaTo.INSTANCE;
            StartEvent startEvent = new StartEvent();
            JalsaTo.post(startEvent, false);
            sessionPending = false;
        }

        SessionTracker sessionTracker = (SessionTracker) ConfigKeys.tracker.getValue();
        Class clazz = activity.getClass();
        String uiName = KClassProvider.of(clazz).getSimpleName();
        sessionTracker.getClass();
        // Only the monotonic microsecond time is taken here; the destroy path also records wall
        // time.
        long currentTimeMicros = System.nanoTime() / 1000;
        if (uiName == null || !NullChecks.areEqual(StringUtils.trim(uiName).toString(), "PlayCoreDialogWrapperActivity")) {
            return;
        }

        // For the same dialog activity, the resume time is passed with the code 3 and queued on
        // the RATING_DIALOG_EXECUTOR pool.
        AuthenticateUserContinuation authenticateUserContinuation = new AuthenticateUserContinuation(sessionTracker, currentTimeMicros, 3);
        TrackedRunnable trackedRunnable = new TrackedRunnable(sessionTracker, authenticateUserContinuation, 0);
        ThreadPools.executeOn(trackedRunnable, "RATING_DIALOG_EXECUTOR");
    }

    @Override
    public final void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
        NullChecks.checkParameterNotNull("activity", activity);
        NullChecks.checkParameterNotNull("outState", bundle);
    }

    @Override
    public final void onActivityStarted(Activity activity) {
        NullChecks.checkParameterNotNull("activity", activity);
    }

    @Override
    public final void onActivityStopped(Activity activity) {
        NullChecks.checkParameterNotNull("activity", activity);
        // Stays false when no context is set, which makes the check below return without ending
        // the session.
        boolean hasForegroundService = false;
        Context context = SdkSettings.getContext();

        if (context != null) {
            hasForegroundService = ServiceForegroundChecker.hasForegroundService(context);
        }
        // The session ends on stop only when the timestamp source's count is zero and a foreground
        // service is reported; for example, count 0 with a foreground service posts an EndEvent,
        // and any other combination returns.
        if (ActivityTimestampProvider.INSTANCE.timestampSource.count != 0 || !hasForegroundService) {
            return;
        }

        JalsaTo sessionManager = JalsaTo.INSTANCE;
        EndEvent endEvent = new EndEvent();
        JalsaTo.post(endEvent, false);
        sessionPending = true;
    }
}
