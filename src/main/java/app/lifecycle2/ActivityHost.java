package app.lifecycle2;

/**
 * Joins two activation observers of an activity. ActivityTask tells them in order: on activation
 * the outer observer first, then the inner one; on deactivation the inner one first, then the
 * outer one.
 */
public final class ActivityHost {
    public final ActivationObserver outerObserver;
    public final ActivationObserver innerObserver;

    public ActivityHost(ActivationObserver outerObserver, ActivationObserver innerObserver) {
        this.outerObserver = outerObserver;
        this.innerObserver = innerObserver;
    }
}
