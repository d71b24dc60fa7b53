/*
 * Drives a host's transition state from animator callbacks. Start turns a stable state into its
 * transitioning form, end advances it to the target, and cancel rolls it back to the source. End
 * and cancel also push the configured primary and secondary values to the host and clear its
 * active animator.
 */
package transition;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

public final class TransitionStateListener extends AnimatorListenerAdapter {
    public final TransitionHost host;
    public final int cancelPrimary;
    public final int cancelSecondary;
    public final int endPrimary;
    public final int endSecondary;

    public TransitionStateListener(TransitionHost host, int endPrimary, int endSecondary, int cancelPrimary, int cancelSecondary) {
        this.host = host;
        this.endPrimary = endPrimary;
        this.endSecondary = endSecondary;
        this.cancelPrimary = cancelPrimary;
        this.cancelSecondary = cancelSecondary;
    }

    @Override
    public final void onAnimationCancel(Animator animation) {
        // Only a transitioning state changes; a null or stable state is kept, but the cancel
        // values are still applied. Example: TRANSITIONING_TO_ACTIVE reverts to INACTIVE.
        if (host.state != null && !host.state.isStable()) {
            host.state = host.state.transitioningFrom();
        }
        host.setPrimaryState(cancelPrimary);
        host.setSecondaryState(cancelSecondary);
        host.activeAnimator = null;
    }

    @Override
    public final void onAnimationEnd(Animator animation) {
        if (host.state != null && !host.state.isStable()) {
            host.state = host.state.transitioningTo();
        }
        host.setPrimaryState(endPrimary);
        host.setSecondaryState(endSecondary);
        host.activeAnimator = null;
    }

    @Override
    public final void onAnimationStart(Animator animation) {
        // A null or already transitioning state is left unchanged.
        if (host.state == TransitionState.INACTIVE) {
            host.state = TransitionState.TRANSITIONING_TO_ACTIVE;
        } else if (host.state == TransitionState.ACTIVE) {
            host.state = TransitionState.TRANSITIONING_TO_INACTIVE;
        }
    }
}
