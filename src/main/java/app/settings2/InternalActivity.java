package app.settings2;

/**
 * Marks the SDK's own activities, which the screen tracker (ScreenLifecycleCallbacks) does not
 * record as pages. It extends IconLoadTarget, so such a screen is also left out of the activity
 * life-cycle logging and of what ExcludedActivity leaves out.
 */
public interface InternalActivity extends IconLoadTarget {
}
