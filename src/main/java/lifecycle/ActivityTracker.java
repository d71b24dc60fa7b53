package lifecycle;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;

import java.lang.ref.WeakReference;

import app.settings2.FeatureState;
import app.settings2.SessionManager;
import settings.ExcludedActivity;

/**
 * Follows which activity of the app is in the foreground (the one last resumed, until it pauses),
 * the fragment last resumed and the view of that screen. Each is held weakly, so the tracker never
 * keeps a finished screen alive. The SDK's life-cycle callbacks feed it; register also hooks the
 * tracker itself into the application. instance and INSTANCE are the same tracker.
 */
public final class ActivityTracker implements Application.ActivityLifecycleCallbacks {
    public static final ActivityTracker INSTANCE = new ActivityTracker();
    public static final ActivityTracker instance = INSTANCE;

    public volatile WeakReference activityRef;
    public volatile WeakReference fragmentRef;
    public volatile WeakReference viewRef;
    private boolean registered;

    private ActivityTracker() {
    }

    /** Starts following the application's activities; later calls do nothing. */
    public synchronized void register(Application application) {
        if (!registered && application != null) {
            application.registerActivityLifecycleCallbacks(this);
            registered = true;
        }
    }

    /** The activity in the foreground, or null between activities and in the background. */
    public Activity getCurrentActivity() {
        WeakReference reference = activityRef;
        return reference == null ? null : (Activity) reference.get();
    }

    /** Makes the activity the one in the foreground; null clears it. */
    public void setCurrentActivity(Activity activity) {
        activityRef = activity == null ? null : new WeakReference(activity);
    }

    /** Whether the fragment belongs to one of the SDK's own screens, which are never tracked. */
    public static boolean isExcluded(Fragment fragment) {
        return fragment instanceof ExcludedActivity || fragment.getActivity() instanceof ExcludedActivity;
    }

    /** Whether the user's steps are tracked (feature TRACK_USER_STEPS). */
    public static boolean isTrackingEnabled() {
        return SessionManager.getInstance().getFeatureState("TRACK_USER_STEPS") == FeatureState.ENABLED;
    }

    /** Keeps the view of the screen now shown (a resumed fragment's view); null clears it. */
    public static void attachView(View view) {
        INSTANCE.viewRef = view == null ? null : new WeakReference(view);
    }

    @Override
    public void onActivityResumed(Activity activity) {
        setCurrentActivity(activity);
    }

    @Override
    public void onActivityPaused(Activity activity) {
        if (getCurrentActivity() == activity) {
            activityRef = null;
        }
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        if (getCurrentActivity() == activity) {
            activityRef = null;
        }
    }
}
