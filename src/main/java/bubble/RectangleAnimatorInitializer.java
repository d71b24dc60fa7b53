package bubble;

import android.animation.AnimatorSet;

import com.torlarel.bubbleactivebottomnavigation.view.RectangleView;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Builds the RectangleView's select (mode 1) or deselect (mode 0) animator: the appear/disappear part
 * played together with the matching move.
 */
public final class RectangleAnimatorInitializer extends Lambda implements Function0 {
    public final RectangleView view;
    public final int mode;

    public RectangleAnimatorInitializer(RectangleView view, int mode) {
        super(0);
        this.view = view;
        this.mode = mode;
    }

    @Override
    public final Object invoke() {
        final AnimatorSet set = new AnimatorSet();
        if (mode == 1) {
            set.playTogether(view.appearAnimator, view.selectedAnimator);
        } else {
            set.playTogether(view.disappearAnimator, view.deselectedAnimator);
        }
        return set;
    }
}
