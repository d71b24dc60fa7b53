/*
 * Four-state lifecycle made of two stable end states and two in-between states, each recording its
 * target and the state it left.
 */
package transition;

public enum TransitionState {
    INACTIVE(true, null, null),
    ACTIVE(true, null, null),
    TRANSITIONING_TO_ACTIVE(false, ACTIVE, INACTIVE),
    TRANSITIONING_TO_INACTIVE(false, INACTIVE, ACTIVE);

    private final TransitionState from;

    private final boolean isStable;
    private final TransitionState to;

    /**
     * Arguments run (isStable, to, from), so TRANSITIONING_TO_ACTIVE goes to ACTIVE from INACTIVE;
     * stable states leave both null.
     */
    TransitionState(boolean isStable, TransitionState to, TransitionState from) {
        this.isStable = isStable;
        this.to = to;
        this.from = from;
    }

    public boolean isStable() {
        return isStable;
    }

    public TransitionState transitioningFrom() {
        return from;
    }

    public TransitionState transitioningTo() {
        return to;
    }
}
