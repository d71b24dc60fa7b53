package app.state;

import android.app.Activity;

import java.lang.ref.WeakReference;

import app.settings2.InstabugSdk;
import app.settings2.SdkStateHolder;
import lifecycle.ActivityTracker;

/**
 * The SDK's view of the app for the activity life-cycle callbacks: whether the SDK is on
 * (isLoggingEnabled), whether user steps are tracked (isTrackingEnabled), the SDK's run state as
 * its SdkState ordinal (getState: 2 is ENABLED) and the activity in the foreground, held weakly and
 * handed on to lifecycle.ActivityTracker, which the rest of the SDK asks for it.
 */
public final class SdkState {
    public static final SdkState INSTANCE = new SdkState();

    /** The foreground activity as a WeakReference, or null; set by setCurrentActivity. */
    public volatile WeakReference currentActivity;

    /** How many activities are started now (onActivityStarted counts up, onActivityStopped down). */
    public volatile int startedActivities;

    private SdkState() {
    }

    /** The ordinal of the SDK's run state (NOT_BUILT 0, BUILDING 1, ENABLED 2, DISABLED 3). */
    public int getState() {
        return SdkStateHolder.getInstance().state.ordinal();
    }

    /** Whether the SDK is built and enabled, so life-cycle events are logged. */
    public static boolean isLoggingEnabled() {
        return InstabugSdk.isEnabled();
    }

    /** Whether the user's steps are tracked (feature TRACK_USER_STEPS). */
    public static boolean isTrackingEnabled() {
        return ActivityTracker.isTrackingEnabled();
    }

    public static void setCurrentActivity(Activity activity) {
        INSTANCE.currentActivity = activity == null ? null : new WeakReference(activity);
        ActivityTracker.INSTANCE.setCurrentActivity(activity);
    }

    public Activity getCurrentActivity() {
        WeakReference reference = currentActivity;
        return reference == null ? null : (Activity) reference.get();
    }
}
