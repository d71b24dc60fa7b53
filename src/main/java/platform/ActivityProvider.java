package platform;

import lifecycle.ActivityTracker;

/**
 * Where the screen-capture code asks for the activity in the foreground. instance is the SDK's
 * one activity tracker (lifecycle.ActivityTracker), so both names see the same activity.
 */
public final class ActivityProvider {
    public static final ActivityTracker instance = ActivityTracker.INSTANCE;

    private ActivityProvider() {
    }
}
