/*
 * Handles a pull-to-refresh gesture, with kind deciding both the target fragment's type and what
 * argument holds: a LoyaltyAdapter for kind 0, otherwise the SwipeRefreshLayout whose spinner must
 * be stopped.
 */
package com.torlarel.app.fragment;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.adapter.ItemListAdapter2;
import app.adapter.LoyaltyAdapter;
import app.adapter.RefreshListener;

/**
 * Refresh listener that reloads either the loyalty points list (kind 0) or the discount list.
 */
public final class FragmentTask implements SwipeRefreshLayout.OnRefreshListener {

    public final int kind;
    public final androidx.fragment.app.Fragment target;
    public final Object argument;

    public FragmentTask(final androidx.fragment.app.Fragment target, final Object argument, final int kind) {
        super();
        this.kind = kind;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public final void onRefresh() {
        switch (this.kind) {
            case 0: {
                LoyaltyPointsFragment fragment = (LoyaltyPointsFragment) this.target;
                ItemListAdapter2 adapter = (LoyaltyAdapter) this.argument;
                // Resets the fragment's selection to the first entry before reloading, so the
                // refreshed list starts at index 0.
                fragment.selectedIndex = 0;
                adapter.reload(false, new PullRefreshHandler(fragment));
                break;
            }
            default: {
                DiscountListFragment fragment = (DiscountListFragment) this.target;
                SwipeRefreshLayout layout = (SwipeRefreshLayout) this.argument;
                ItemListAdapter2 discountAdapter = fragment.adapter;
                // The callback turns the layout's spinner off when the discount adapter invokes it
                // after reloading.
                discountAdapter.reload(false, (RefreshListener) () -> layout.setRefreshing(false));
            }
        }
    }
}
