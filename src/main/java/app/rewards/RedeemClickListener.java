package app.rewards;

import android.view.View;
import android.widget.Toast;

import com.good2go.app.R;
import com.torlarel.app.customView.TagsView;
import com.torlarel.app.listItem.DiscountItem2;
import com.torlarel.app.model.DiscountsFeedResponse;
import com.torlarel.app.model.StatisticsData;

/**
 * Redeem button of a swipeable discount row. A row that can be redeemed opens the confirmation
 * dialog, with the limited wording when the offer has a use limit (as on the detail screen). A
 * locked-out row does not redeem: when the lockout ends at a known time (untilDate) the time left is
 * shown, otherwise the row's details open, where the reason is spelled out.
 */
public final class RedeemClickListener implements View.OnClickListener {
    public final DiscountItem2 item;
    public final boolean lockedOut;
    public final boolean untilDate;
    public final DiscountsFeedResponse.FeedItem discount;

    public RedeemClickListener(DiscountItem2 item, boolean lockedOut, boolean untilDate,
                               DiscountsFeedResponse.FeedItem discount) {
        this.item = item;
        this.lockedOut = lockedOut;
        this.untilDate = untilDate;
        this.discount = discount;
    }

    @Override
    public final void onClick(View view) {
        StatisticsData stats = discount.discountData.getStatisticsData();
        if (!lockedOut) {
            int message = stats != null && stats.getMaxLimit() > 0
                    ? R.string.redeem_confirm_limited : R.string.redeem_confirm;
            item.showRedeemDialog(discount, item.getResources().getString(message));
            return;
        }
        if (untilDate && stats != null) {
            long now = System.currentTimeMillis();
            long timeLeft = stats.getNextEventTime(now) - now;
            if (timeLeft > 0L) {
                boolean temporarily = stats.getLockedOutFromTimeState(now) == 1;
                Toast.makeText(item.getContext(), TagsView.formatTimeLeft(temporarily, timeLeft), Toast.LENGTH_SHORT).show();
                return;
            }
        }
        if (item.statsHelper != null) {
            item.swipeLayout.close(true);
            item.statsHelper.openOfferDetails(discount);
        }
    }
}
