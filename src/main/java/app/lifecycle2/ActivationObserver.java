package app.lifecycle2;

/**
 * Told when the activity of an ActivityHost becomes active and when it stops being active.
 */
public interface ActivationObserver {
    void onActivated(ActivityHost host);

    void onDeactivated(ActivityHost host);
}
