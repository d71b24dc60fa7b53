/*
 * Serves a loyalty activity list as both its paging source and its pull-to-refresh listener. Each
 * update requests one page for the fragment's selectedIndex.
 */
package com.torlarel.app.fragment;

import com.torlarel.app.activity.SwitchResponseHandler;
import items.ItemsConsumer;
import app.adapter.RefreshListener;
import app.adapter.RewardsUpdateListener;
import app.api.ApiClient;

public final class PullRefreshHandler implements RewardsUpdateListener, RefreshListener {
    public final LoyaltyPointsFragment fragment;

    public PullRefreshHandler(LoyaltyPointsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onUpdate(ItemsConsumer itemCallback) {
        // Each request asks for 20 items. The reply goes to SwitchResponseHandler with code 9 and
        // the caller's itemCallback.
        int pageSize = 20;

        ApiClient.getService().getLoyaltyActivity(pageSize, fragment.selectedIndex)
                .enqueue(new SwitchResponseHandler(this.fragment, 9, itemCallback));
    }

    @Override
    public void onRefresh() {
        // Only stops the refresh spinner, and no new data is requested here.
        fragment.swipeRefresh.setRefreshing(false);
    }
}
