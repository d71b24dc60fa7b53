package rewards;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

import com.torlarel.app.listItem.DiscountItem2;

/**
 * Shows a discount item's redeemed overlay while it fades in: the overlay is made visible as the
 * fade starts and is left fully opaque when it ends (also when the fade is cut short).
 */
public final class FadeInListener extends AnimatorListenerAdapter {
    public final DiscountItem2 item;

    public FadeInListener(DiscountItem2 item) {
        this.item = item;
    }

    @Override
    public void onAnimationStart(Animator animation) {
        if (item.contentLayout != null) {
            item.contentLayout.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        if (item.contentLayout != null) {
            item.contentLayout.setAlpha(1.0f);
        }
    }
}
