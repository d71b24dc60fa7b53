package uitrace;

import android.app.Activity;

import lifecycle.LifecycleListener;

/**
 * The UI trace handler of APM: told of each activity lifecycle event (with the listener to run
 * for it), of an activity's first frame being displayed, and when a named trace must stop.
 */
public interface UiTraceHandler {
    void onActivityAttached(Activity activity, LifecycleListener listener);

    void onActivityCreated(Activity activity, LifecycleListener listener);

    void onActivityPostCreated(Activity activity, LifecycleListener listener);

    void onActivityStarted(Activity activity, LifecycleListener listener);

    void onActivityPostStarted(Activity activity, LifecycleListener listener);

    void onActivityResumed(Activity activity, LifecycleListener listener);

    void onActivityPaused(Activity activity);

    void onActivityStopped(Activity activity, LifecycleListener listener);

    void onActivityPostStopped(Activity activity, LifecycleListener listener);

    void onActivityDestroyed(Activity activity, LifecycleListener listener);

    void onActivityPostDestroyed(Activity activity, LifecycleListener listener);

    void onActivityDisplayed(Activity activity, long timeNanos);

    void stopTrace(Activity activity, long timeNanos, String name);
}
