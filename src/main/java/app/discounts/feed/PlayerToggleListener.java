/*
 * Handles the two controls of a discount video card. Type 0 treats the checkbox as mute and sets
 * the player's volume to match. Any other type passes the player view, the player and the checkbox
 * state to the ActionHandler's video preview.
 */
package app.discounts.feed;

import android.view.View;
import android.widget.CheckBox;

import com.google.android.exoplayer2.ui.StyledPlayerView;

import app.actions.ActionHandler;
import com.google.android.exoplayer2.ExoPlayer;

public final class PlayerToggleListener implements View.OnClickListener {
    public final int type;
    public final DiscountVideoHolder owner;

    public PlayerToggleListener(DiscountVideoHolder discountVideoHolder, int type) {
        this.type = type;
        this.owner = discountVideoHolder;
    }

    @Override
    public final void onClick(View view) {
        switch (this.type) {
            case 0:
                DiscountVideoHolder discountVideoHolder = this.owner;
                // A checked box means muted (volume 0.0), and an unchecked one means full volume
                // (1.0). The state is read after the click has already toggled it.
                float volume = ((CheckBox) discountVideoHolder.binding.labelView).isChecked() ? 0.0f : 1.0f;
                // The holder's player field is cast to ExoPlayer, so it must hold an ExoPlayer or
                // this throws ClassCastException.
                ExoPlayer playerCore = (ExoPlayer) discountVideoHolder.player;
                playerCore.setVolume(volume);
                return;
            default:
                DiscountVideoHolder discountVideoHolder2 = this.owner;
                ActionHandler actionHandler = discountVideoHolder2.listener;
                // Without a listener, the preview click is ignored.
                if (actionHandler != null) {
                    StyledPlayerView playerView = (StyledPlayerView) discountVideoHolder2.binding.containerView;
                    boolean checked = ((CheckBox) discountVideoHolder2.binding.labelView).isChecked();
                    actionHandler.showVideoPreview(playerView, discountVideoHolder2.player, checked);
                    return;
                }
                return;
        }
    }
}
