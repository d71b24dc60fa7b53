package app.effects;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

/**
 * Listens to the success animation of the done dialog: the message and body texts are hidden
 * while it plays and fade in once it ends.
 */
public final class MessageAnimationListener extends AnimatorListenerAdapter {

    public final View messageView;
    public final View bodyView;

    public MessageAnimationListener(View messageView, View bodyView) {
        super();
        this.messageView = messageView;
        this.bodyView = bodyView;
    }

    @Override
    public void onAnimationStart(Animator animation) {
        super.onAnimationStart(animation);
        this.messageView.setAlpha(0.0f);
        this.bodyView.setAlpha(0.0f);
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        super.onAnimationEnd(animation);
        this.messageView.animate().alpha(1.0f);
        this.bodyView.animate().alpha(1.0f);
    }
}
