/*
 * When the animation this listener is attached to ends, it starts a second animation that fades
 * the held card's container to full transparency, so the two animations run one after the other.
 */
package app.discounts.feed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

public final class AlphaFadeListener
extends AnimatorListenerAdapter {

  public final ClubCardViewHolder holder;

  public AlphaFadeListener(ClubCardViewHolder clubCardViewHolder) {
    super();
    this.holder = clubCardViewHolder;
  }

  @Override
  public final void onAnimationEnd(Animator animation) {
    super.onAnimationEnd(animation);
    this.holder.binding.container.animate().alpha(0.0f);
  }
}
