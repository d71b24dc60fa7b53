/*
 * Drives the timer label on a scratch card, rewriting it once a second with the time left, and
 * asks the card's listener to reload the feature when the countdown finishes. The start, current
 * and end times in seconds are captured when the card is bound. Because of this, the
 * Expires/Available wording stays the same for the whole life of the timer.
 */
package app.discounts.feed;

import android.os.CountDownTimer;
import android.widget.TextView;

import app.actions.ActionHandler;
import app.regex.StringUtils;

public final class ExpiryCountdown
extends CountDownTimer {

  public final ScratchCardHolder holder;
  public final long startTime;
  public final long now;
  public final long endTime;

  public ExpiryCountdown(long startTime, long now, long endTime, ScratchCardHolder scratchCardHolder, long millisInFuture) {
    // Ticks every 1000 ms for millisInFuture in total.
    super(millisInFuture, 1000L);
    this.startTime = startTime;
    this.now = now;
    this.endTime = endTime;
    this.holder = scratchCardHolder;
  }

  @Override
  public final void onFinish() {
    // A null listener makes the finish a no-op.
    ActionHandler actionHandler = this.holder.listener;
    if (actionHandler != null) {
      actionHandler.reloadFeature();
    }
  }

  @Override
  public final void onTick(long millisUntilFinished) {
    // The prefix reads "Expires in" when the captured now is at least one second past the start
    // and before the end. Otherwise it reads "Available in".
    long nextSecond = this.startTime + 1L;
    long now = this.now;
    String prefix = nextSecond <= now && now < this.endTime ? "Expires in" : "Available in";
    ScratchCardHolder holder = this.holder;
    TextView timerTag = (TextView)holder.binding.toggleButton;
    // Each unit is the whole-unit count, and the smaller ones are remainders. For example,
    // 90061000 ms gives 90061 s, 1501 min, 25 h and 1 day, which shows as "1d 1h 1m 1s". Zero
    // units are skipped, so 3600000 ms shows "1h".
    long totalSeconds = millisUntilFinished / 1000;
    long totalMinutes = totalSeconds / 60;
    long totalHours = totalMinutes / 60;
    long days = totalHours / 24;
    StringBuilder builder = new StringBuilder();
    if (days > 0L) {
      builder.append(days + "d ");
    }
    long hours = totalHours % 24;
    if (hours > 0L) {
      builder.append(hours + "h ");
    }
    long minutes = totalMinutes % 60;
    if (minutes > 0L) {
      builder.append(minutes + "m ");
    }
    long seconds = totalSeconds % 60;
    // seconds are always shown once nothing larger is left
    if (seconds > 0L || days == 0L && totalHours == 0L && totalMinutes == 0L) {
      builder.append(seconds + "s");
    }
    String remaining = builder.toString();
    // Trimming removes the trailing space left when the last unit printed is d, h or m.
    timerTag.setText(prefix + " " + StringUtils.trim(remaining).toString());
  }
}
