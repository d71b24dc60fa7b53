/*
 * Binds a scratch card feed item: an image, the subject, the fine print, a tinted button that
 * dispatches code 19 with the card, an optional tag and a timer label. Visibility and the
 * countdown target come from comparing the current time in seconds with the card's start and end
 * times. Each bind cancels the holder's previous timer before possibly starting an
 * ExpiryCountdown, so a recycled holder does not keep ticking for an old card.
 */
package app.discounts.feed;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import app.actions.ActionHandler;
import app.binding.ItemBinding;
import app.core3.DurationUtils;
import app.feed.ui.BaseFeedViewHolder2;
import app.ui.AppGlobals;
import app.ui.clicks.ClickDispatcher;

import com.bumptech.glide.Glide;
import com.torlarel.app.feed.model.ScratchCard;
import com.torlarel.app.feed.model.Statistics;
import com.torlarel.app.model.DiscountsFeedResponse;

import time.Duration;
import kotlin.time.DurationUnit;

public final class ScratchCardHolder
extends BaseFeedViewHolder2 {

  public static final int DEFAULT_INDEX = 0;

  public final ActionHandler listener;
  public final ItemBinding binding;
  /**
   * Holds the running countdown so the next bind can cancel it. After a bind with no target, it
   * still refers to the cancelled timer.
   */
  public CountDownTimer timer;

  public ScratchCardHolder(ItemBinding binding, ActionHandler listener) {
    super(root(binding));
    this.binding = binding;
    this.listener = listener;
  }

  private static FrameLayout root(ItemBinding binding) {
    return binding.getFrameRoot();
  }

  @Override
  public final void bind(Object item) {
    ScratchCard scratchCard = ((DiscountsFeedResponse.FeedItem)item).scratchCard;
    Statistics statistics = scratchCard.getStatistics();
    // The current time is turned into whole seconds, the unit this code also assumes for the start
    // and end times when computing the countdown.
    long nowDuration = DurationUtils.toDuration(System.currentTimeMillis(), DurationUnit.MILLISECONDS);
    DurationUnit seconds = DurationUnit.SECONDS;
    long now = Duration.convertUnit(nowDuration, seconds);
    long startTime = statistics.getStartTime();
    long endTime = statistics.getEndTime();
    ((TextView)this.binding.fineprint).setOnClickListener(new ClickDispatcher(this, 19, scratchCard));
    Glide.with(this.itemView).load(scratchCard.getImageUrl()).into((ImageView)this.binding.icon);
    ((TextView)this.binding.contentView).setText(scratchCard.getSubject());
    ((TextView)this.binding.root).setText(scratchCard.getFinePrint());
    TextView button = (TextView)this.binding.fineprint;
    button.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor(AppGlobals.primaryColor)));
    button.setText(scratchCard.getButton());
    TextView textTag = (TextView)this.binding.subtitle;
    textTag.setText(scratchCard.getStatistics().getTagText());
    // The values 0 and 8 are View.VISIBLE and View.GONE, so the tag shows only when its text is
    // non-null.
    textTag.setVisibility(scratchCard.getStatistics().getTagText() != null ? 0 : 8);
    View line = (View)this.binding.container;
    // The value 4 is View.INVISIBLE, so the line keeps its space but stays hidden before the start
    // time.
    line.setVisibility(now < startTime ? 4 : 0);
    // The button shows only while the end time is still ahead.
    button.setVisibility(endTime > now ? 0 : 8);
    View timerTag = (TextView)this.binding.toggleButton;
    // The timer label is hidden only when both times are -1.
    timerTag.setVisibility(startTime == -1L && endTime == -1L ? 8 : 0);
    // counts down to the end while running, otherwise to the start; -1 means no countdown
    long target;
    if (startTime <= now && now < endTime) {
      target = endTime;
    } else if (now >= startTime && startTime >= endTime) {
      target = -1L;
    } else {
      target = startTime;
    }
    // Cancelling before a possible restart keeps at most one timer per holder.
    CountDownTimer timer = this.timer;
    if (timer != null) {
      timer.cancel();
    }
    if (target != -1L) {
      // The seconds remaining become milliseconds, so target 200 and now 150 give 50000 ms.
      long millisInFuture = Duration.toMillis(DurationUtils.toDuration(target - now, seconds));
      this.timer = new ExpiryCountdown(startTime, now, endTime, this, millisInFuture).start();
    }
  }
}
