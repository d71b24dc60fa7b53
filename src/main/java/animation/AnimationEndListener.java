package animation;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import kotlin.jvm.functions.Function0;

/**
 * Runs a callback once an animation of owner's view has ended; kind says which animation (kind 2:
 * a deleted comment's fade-out). A cancelled animation still ends, so the callback runs then too.
 */
public final class AnimationEndListener extends AnimatorListenerAdapter {
    public final Object owner;
    public final int kind;
    public final Function0 onEnd;

    public AnimationEndListener(Object owner, int kind, Function0 onEnd) {
        this.owner = owner;
        this.kind = kind;
        this.onEnd = onEnd;
    }

    @Override
    public final void onAnimationEnd(Animator animation) {
        onEnd.invoke();
    }
}
