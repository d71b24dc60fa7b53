/*
 * Binds a discount feed item into a swipeable DiscountItem2 row. It first syncs the row's swipe
 * layout with the SynchronizedState shared across rows, keyed by item id. It then fills the
 * banner, texts, headline and redeem state, using the location tracker's current latitude and
 * longitude. Last, it may start a CouponCountdownTimer that rebinds the redeem state when the
 * item's next timed event arrives. Each bind cancels the timer left by the previous bind of this
 * holder.
 */
package app.discounts.feed;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.os.CountDownTimer;
import android.text.Html;

import app.actions.ActionHandler;
import app.api.ApiClient;
import com.bumptech.glide.Glide;
import com.torlarel.app.customView.swipereveal.SwipeRevealLayout;
import com.torlarel.app.listItem.DiscountItem2;
import com.torlarel.app.model.DiscountsFeedResponse;
import com.torlarel.app.model.StatisticsData;
import app.binding.ListItemBinding;
import app.feed.ui.BaseFeedViewHolder2;
import app.location.LocationTracker;
import rewards.FadeInListener;
import swipereveal.SynchronizedState;
import tasks.CancellableTask;
import app.ui.AppGlobals;

import java.util.concurrent.TimeUnit;

public final class DiscountViewHolder extends BaseFeedViewHolder2
{
    public static final int $stable = 0;
    /**
     * Last timer started by bind. It is kept so that the next bind on this recycled holder can
     * cancel it before the old item's finish fires.
     */
    public CountDownTimer countDownTimer;
    public final ListItemBinding binding;
    /**
     * Swipe state shared with other holders: maps from item id to layout and to stored state, plus
     * the set of ids whose drag is locked.
     */
    public final SynchronizedState swipeState;
    public final ActionHandler listener;
    /**
     * Supplies the latitude and longitude, narrowed to float, that are passed to
     * DiscountItem2.bindRedeemState here and in CouponCountdownTimer.
     */
    public final LocationTracker clock;
    
    public DiscountViewHolder(final ListItemBinding binding, final SynchronizedState swipeState, final ActionHandler listener, final LocationTracker clock, final ApiClient apiClient) {
        super((DiscountItem2) binding.rootView);
        final DiscountItem2 root = (DiscountItem2) binding.rootView;
        this.binding = binding;
        this.swipeState = swipeState;
        this.listener = listener;
        this.clock = clock;
    }
    
    @Override
    public void bind(final Object o) {
        final DiscountsFeedResponse.FeedItem feedItem = (DiscountsFeedResponse.FeedItem)o;
        final SynchronizedState swipeState = this.swipeState;
        final SwipeRevealLayout containerLayout = (SwipeRevealLayout)this.binding.containerLayout;
        final String id = feedItem.id;
        if (containerLayout.layoutCount < 2) {
            containerLayout.requestLayout();
        }
        // A recycled row may still be mapped under the previous item's id. Removing that entry
        // before mapping the new id keeps each layout under one id only. Collection.remove on the
        // values view drops one matching entry.
        swipeState.layoutById.values().remove(containerLayout);
        swipeState.layoutById.put(id, containerLayout);
        // Stops any drag still running from the previous item before the stored state is applied
        // to this one.
        containerLayout.aborted = true;
        containerLayout.dragHelper.abort();
        containerLayout.setDragStateChangeListener(new CancellableTask(swipeState, id, containerLayout, 10));
        // restore the swipe state remembered for this id
        if (!swipeState.stateById.containsKey(id)) {
            // On the first bind of an id, state 0 is recorded and the layout is closed. Stored
            // states 0, 1 and 4 close it; any other stored value opens it.
            swipeState.stateById.put(id, 0);
            containerLayout.close(false);
        }
        else {
            final int state = (Integer) swipeState.stateById.get(id);
            if (state != 0 && state != 1 && state != 4) {
                containerLayout.open(false);
            }
            else {
                containerLayout.close(false);
            }
        }
        // Drag is locked only for ids in lockedIds and unlocked for all others, so a recycled row
        // does not carry over the previous item's lock.
        containerLayout.setLockDrag(swipeState.lockedIds.contains(id));
        final DiscountItem2 rootView = (DiscountItem2)this.binding.rootView;
        final LocationTracker clock = this.clock;
        final float n = (float)clock.getLatitude();
        final float n2 = (float)clock.getLongitude();
        rootView.statsHelper = this.listener;
        rootView.loadingBar.setIndeterminateTintList(ColorStateList.valueOf(Color.parseColor(AppGlobals.primaryColor)));
        if (feedItem.discountData.getBannerURL() != null && !feedItem.discountData.getBannerURL().isEmpty()) {
            Glide.with(rootView.getContext()).load(feedItem.discountData.getBannerURL()).into(rootView.bannerImage);
        }
        else {
            // A null or empty banner URL sets image resource 0, which clears the ImageView, so the
            // previous item's banner is not left showing.
            rootView.bannerImage.setImageResource(0);
        }
        rootView.infoText.setText(Html.fromHtml(feedItem.discountData.getDescription()));
        rootView.fineText.setText(Html.fromHtml(feedItem.discountData.getFinePrintText()));
        rootView.bindRedeemState(feedItem, n, n2);
        // An empty headline hides the title with GONE (8), so it takes no space. Otherwise the
        // title is shown (VISIBLE, 0) and filled.
        if (feedItem.discountData.getHeadline().isEmpty()) {
            rootView.titleText.setVisibility(8);
        }
        else {
            rootView.titleText.setVisibility(0);
            rootView.titleText.setText(feedItem.discountData.getHeadline());
        }
        // INVISIBLE (4) hides the loading bar but keeps its space in the layout.
        rootView.loadingBar.setVisibility(4);
        if (feedItem.discountData.redeemed) {
            // Redeemed discounts get the primary color as background tint and fade to full opacity
            // over 600 ms, with FadeInListener attached.
            rootView.contentLayout.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor(AppGlobals.primaryColor)));
            rootView.contentLayout.animate().alpha(1.0F).setDuration(600L).setListener(new FadeInListener(rootView));
        }
        // The time is taken once, so the lock state and the next event time are computed against
        // the same instant.
        final long currentTimeMillis = System.currentTimeMillis();
        final StatisticsData statisticsData = feedItem.discountData.getStatisticsData();
        final int lockedOutFromTimeState = statisticsData.getLockedOutFromTimeState(currentTimeMillis);
        final long nextEventTime = statisticsData.getNextEventTime(currentTimeMillis);
        final CountDownTimer countDownTimer = this.countDownTimer;
        // Cancelled whether or not a new timer follows, so an item with no upcoming event never
        // inherits the previous item's countdown.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        // refresh the item when its next state change comes
        if (nextEventTime > currentTimeMillis && (lockedOutFromTimeState != 2 || TimeUnit.MILLISECONDS.toDays(nextEventTime - currentTimeMillis) <= 7L)) {
            // Reached when the event is in the future and either the lock state is not 2 or the
            // event is at most 7 whole days away. Example: with state 2, an event 3 days ahead
            // starts a timer, and so does one 7.9 days ahead, since toDays truncates to 7. An
            // event 10 days ahead does not. With any other state, 10 days ahead still starts one.
            long n3 = nextEventTime - System.currentTimeMillis();
            this.countDownTimer = new CouponCountdownTimer(this, feedItem, n3).start();
        }
    }
}
