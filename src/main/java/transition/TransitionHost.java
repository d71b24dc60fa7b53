package transition;

import android.animation.Animator;

/**
 * What a TransitionStateListener drives: the host's transition state, the animator now running
 * (null once it ends or is cancelled), and the two int states the host shows when a transition
 * ends or is cancelled. How the host shows those states is its own work.
 */
public abstract class TransitionHost {
    /** Where the host stands: at rest (active or inactive) or on the way between them. */
    public TransitionState state;
    /** The transition animator while it runs, null otherwise. */
    public Animator activeAnimator;

    public abstract void setPrimaryState(int primaryState);

    public abstract void setSecondaryState(int secondaryState);
}
