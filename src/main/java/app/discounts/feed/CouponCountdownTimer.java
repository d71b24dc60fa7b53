/*
 * Android countdown that waits a given number of milliseconds for a discount row and then rebinds
 * the row's redeem state. The wait is computed by DiscountViewHolder, which starts and cancels the
 * timer.
 */
package app.discounts.feed;

import android.os.CountDownTimer;

import com.torlarel.app.listItem.DiscountItem2;
import com.torlarel.app.model.DiscountsFeedResponse;

public final class CouponCountdownTimer extends CountDownTimer {
    public final DiscountViewHolder holder;
    public final DiscountsFeedResponse.FeedItem item;

    public CouponCountdownTimer(final DiscountViewHolder holder, final DiscountsFeedResponse.FeedItem item, final long n) {
        // The first argument is the total wait in milliseconds; 1000 ms is the tick interval.
        // Ticks do nothing here, so only the finish matters.
        super(n, 1000L);
        this.holder = holder;
        this.item = item;
    }

    @Override
    public void onFinish() {
        // Reads the holder's tracker again at finish time, so the redeem state uses the position
        // current when the event arrives, not when the timer started.
        final DiscountViewHolder holder = this.holder;
        ((DiscountItem2)holder.binding.rootView).bindRedeemState(this.item, (float)holder.clock.getLatitude(), (float)this.holder.clock.getLongitude());
    }

    @Override
    public void onTick(final long n) {
    }
}
