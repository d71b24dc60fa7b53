package lifecycle;

import android.app.Activity;

import fragments.FragmentInfo;

/**
 * Told about the lifecycle of the screens the SDK tracks: each fragment step with the activity
 * that hosts it, and the activity steps with their time (and the screen name on resume).
 */
public interface ActivityFragmentListener {
    void onFragmentAttached(Activity activity, FragmentInfo fragment);

    void onFragmentCreated(Activity activity, FragmentInfo fragment);

    void onFragmentViewCreated(Activity activity, FragmentInfo fragment);

    void onFragmentStarted(Activity activity, FragmentInfo fragment);

    void onFragmentResumed(Activity activity, FragmentInfo fragment);

    void onFragmentPaused(Activity activity, FragmentInfo fragment);

    void onFragmentStopped(Activity activity, FragmentInfo fragment);

    void onFragmentViewDestroyed(Activity activity, FragmentInfo fragment);

    void onFragmentDestroyed(Activity activity, FragmentInfo fragment);

    void onFragmentDetached(Activity activity, FragmentInfo fragment);

    void onActivityStarted(Activity activity, long timestamp);

    void onActivityResumed(Activity activity, long timestamp, String screenName);

    void onActivityStopped(Activity activity);
}
