/*
 * Six callbacks, one per activity lifecycle state, which LifecycleEventListener calls as each
 * matching event arrives.
 */
package app.feedback;

public interface LifecycleCallbacks {
    void onCreate();

    void onDestroy();

    void onPause();

    void onResume();

    void onStart();

    void onStop();
}
