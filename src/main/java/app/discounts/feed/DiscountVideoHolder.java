/*
 * Binds a video feed item to a card that plays it in a player shared through the constructor. Each
 * bind sizes the video card from the screen width and gives the item's file URI to the player. It
 * then sets looping, prepares the player, applies the mute checkbox to the volume and starts
 * playback only when the item asks for autoplay. Clicks on the mute box and the expand icon go to
 * PlayerToggleListener with codes 0 and 1, which receive this holder.
 */
package app.discounts.feed;

import android.net.Uri;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.actions.ActionHandler;
import app.binding.ModalItemBinding;
import app.core3.ConfigFetcher;
import app.feed.ui.BaseFeedViewHolder2;
import com.google.android.exoplayer2.BasePlayer;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.Player;

import com.good2go.app.R;
import com.google.android.exoplayer2.ui.StyledPlayerView;
import com.torlarel.app.model.DiscountsFeedResponse;

public final class DiscountVideoHolder
extends BaseFeedViewHolder2 {

  public static final int DEFAULT_INDEX = 0;

  public final ActionHandler listener;
  public final ModalItemBinding binding;
  public final Player player;

  public DiscountVideoHolder(ModalItemBinding binding, Player player, ActionHandler listener) {
    super(root(binding));
    this.binding = binding;
    this.player = player;
    this.listener = listener;
  }

  private static ConstraintLayout root(ModalItemBinding binding) {
    return binding.getConstraintRoot();
  }

  @Override
  public final void bind(Object item) {
    DiscountsFeedResponse.FeedItem feedItem = (DiscountsFeedResponse.FeedItem)item;
    float heightRatio = feedItem.video.getHeightRatio();
    float mutedVolume = 0.0f;
    // A height ratio of exactly zero counts as unset and falls back to 0.9.
    float ratio = heightRatio == 0.0f ? 0.9f : feedItem.video.getHeightRatio();
    View view = this.itemView;
    float padding = view.getResources().getDimension(R.dimen.padding_32dp);
    // The card height is (screen width minus the 32dp padding) times the ratio, rounded. For
    // example, a 1080px screen with padding resolving to 84px and ratio 0.5 gives 498px.
    ConstraintLayout.LayoutParams layoutParams = new ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.MATCH_PARENT,
        ConfigFetcher.roundToInt((view.getResources().getDisplayMetrics().widthPixels - padding) * ratio));
    // The expand icon appears only when the item allows full screen.
    View expand = (ImageView)this.binding.primaryView;
    expand.setVisibility(feedItem.video.getFullScreen() ? View.VISIBLE : View.GONE);
    ((CardView)this.binding.subjectView).setLayoutParams(layoutParams);
    Uri uri = Uri.parse(feedItem.video.getFile());
    MediaItem defaultItem = MediaItem.EMPTY;
    MediaItem.Builder builder = new MediaItem.Builder();
    builder.setUri(uri);
    MediaItem mediaItem = builder.build();
    ((BasePlayer)this.player).setMediaItem(mediaItem);
    // In ExoPlayer, repeat mode 1 repeats the current item and 0 turns repeating off.
    int repeatMode = feedItem.video.getVideoLoop() ? 1 : 0;
    ExoPlayer playerCore = (ExoPlayer)this.player;
    playerCore.setRepeatMode(repeatMode);
    playerCore.prepare();
    CheckBox muteBox = (CheckBox)this.binding.labelView;
    // A checked box means muted, giving volume 0. Otherwise the volume is 1.
    playerCore.setVolume(!muteBox.isChecked() ? 1.0f : mutedVolume);
    playerCore.setPlayWhenReady(feedItem.video.getAutoplay());
    ((StyledPlayerView)this.binding.containerView).setPlayer(this.player);
    // The mute box and the expand icon share one listener class, told apart by codes 0 and 1.
    muteBox.setOnClickListener(new PlayerToggleListener(this, 0));
    ((ImageView)this.binding.primaryView).setOnClickListener(new PlayerToggleListener(this, 1));
  }
}
