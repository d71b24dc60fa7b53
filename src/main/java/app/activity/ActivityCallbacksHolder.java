package app.activity;

/**
 * Holds the SDK's activity life-cycle tracker while it is registered with the application (as both
 * its activity life-cycle and component callbacks). callbacks is the tracker; registered says
 * whether it is registered now.
 */
public final class ActivityCallbacksHolder {
    public static final ActivityCallbacksHolder INSTANCE = new ActivityCallbacksHolder();

    public Object callbacks;
    public boolean registered;

    private ActivityCallbacksHolder() {
    }
}
