/*
 * Completes a redeem request. The loader dialog closes on every outcome, and a reply opens a
 * redeem screen in the navigation activity. When a feed item was given, a RedeemFragment is filled
 * from it; otherwise a RewardFragment is filled from the redeem data. Both screens receive a back
 * listener from the activity, a holder of the activity and the current time as their redeem time,
 * and both open as a secondary fragment under one shared tag.
 */
package com.torlarel.app.activity;

import android.app.Dialog;

import com.torlarel.app.fragment.RedeemFragment;
import com.torlarel.app.fragment.RewardFragment;
import com.torlarel.app.model.DiscountsFeedResponse;
import com.torlarel.app.model.Redeem;

import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Call;
import app.base.HiltFragmentBase;
import app.reactive.NullChecks;
import app.obfuscated.holder.ObjectHolder;
import app.ui.PageTransition;

public final class FeedRedeemCallback implements Callback {
    public final NavigationBaseActivity activity;
    /**
     * Loader dialog, cancelled on failure and on every response.
     */
    public final Dialog dialog;
    /**
     * Picks the screen: non-null selects the feed redeem screen, and null selects the reward
     * screen.
     */
    public final DiscountsFeedResponse.FeedItem feedItem;
    /**
     * Read only when feedItem is null.
     */
    public final Redeem redeem;

    public FeedRedeemCallback(NavigationBaseActivity navigationBaseActivity, Dialog dialog, DiscountsFeedResponse.FeedItem feedItem, Redeem redeem) {
        this.activity = navigationBaseActivity;
        this.dialog = dialog;
        this.feedItem = feedItem;
        this.redeem = redeem;
    }

    @Override
    public final void onFailure(Call call, Throwable th) {
        // A failed request only closes the loader; no screen opens.
        this.dialog.cancel();
    }

    @Override
    public final void onResponse(Call call, Response apiResponse) {
        // The response status and body are not read, so any reply that arrives opens a screen.
        this.dialog.cancel();
        NavigationBaseActivity navigationBaseActivity = this.activity;
        DiscountsFeedResponse.FeedItem feedItem = this.feedItem;
        HiltFragmentBase fragment;
        if (feedItem != null) {
            int flag = RedeemFragment.INITIAL_FLAG;
            ToolbarStateUpdater createBackListener = NavigationBaseActivity.createBackListener(navigationBaseActivity);
            ObjectHolder objectHolder = new ObjectHolder(navigationBaseActivity);
            RedeemFragment redeemFragment = new RedeemFragment();
            fragment = redeemFragment;
            redeemFragment.feedItem = feedItem;
            // The discount data is taken from the feed item itself.
            redeemFragment.discountData = feedItem.discountData;
            redeemFragment.setRedeemTimeMillis(System.currentTimeMillis());
            redeemFragment.setScreenTracker(createBackListener);
            redeemFragment.navigationHost = objectHolder;
        } else {
            int flag = RewardFragment.INITIAL_FLAG;
            ToolbarStateUpdater createBackListener = NavigationBaseActivity.createBackListener(navigationBaseActivity);
            ObjectHolder objectHolder = new ObjectHolder(navigationBaseActivity);
            Redeem redeem = this.redeem;
            NullChecks.checkParameterNotNull("redeemData", redeem);
            RewardFragment supportTicketFragment = new RewardFragment();
            supportTicketFragment.setRedeemData(redeem);
            supportTicketFragment.setRedeemTimestamp(System.currentTimeMillis());
            supportTicketFragment.setNavigator(createBackListener);
            supportTicketFragment.setListener(objectHolder);
            fragment = supportTicketFragment;
        }
        // Both screens share the tag redeem_fragment and open with no page transition.
        navigationBaseActivity.showSecondaryFragment(fragment, "redeem_fragment", PageTransition.None);
    }
}
