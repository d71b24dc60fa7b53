package app.instabug.core;

/** Observed Fragment lifecycle events. */
public enum FragmentLifecycleState {
  /**
   * Declaration order is not lifecycle order: attach events follow STOPPED.
   */
  STARTED,
  RESUMED,
  PAUSED,
  STOPPED,
  ATTACHED,
  VIEW_CREATED,
  DETACHED
}
