/*
 * Callback contract for start, stop, pause and destroy events, plus errors.
 */
package lifecycle;

public interface LifecycleObserver {

    void onStart();

    void onStop();

    void onPause();

    void onDestroy();

    void onError(Throwable error);
}
