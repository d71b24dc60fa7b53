package metrics;

/**
 * The stages of an app launch whose timings are recorded: the application's creation, the first
 * activity's creation and that activity's start.
 */
public enum LaunchStage {
    APP_CREATION,
    ACTIVITY_CREATION,
    ACTIVITY_START
}
