package app.instabug.core;

/**
 * ActivityState is an enum representing the type of activity lifecycle.
 */
public enum ActivityState {
  /**
   * Posted by ActivityLifecycleTracker from the matching activity callbacks.
   */
  CREATED,
  STARTED,
  RESUMED,
  PAUSED,
  STOPPED,
  DESTROYED
}
