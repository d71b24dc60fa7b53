/*
 * Rewards refresh callback for LoyaltyTabsAdapter. Mode 0 requests the cards-ext data and any
 * other value requests the extra rewards. Each request is enqueued with a RewardsResponseHandler
 * that carries the adapter, the consumer and the same mode number, so the response reaches the
 * branch that matches the request. The adapter's host must be a LoyaltyContainerFragment, or the
 * cast throws ClassCastException.
 */
package com.torlarel.app.fragment;

import app.adapter.RewardsUpdateListener;
import app.data2.SurveyActions;
import items.ItemsConsumer;

public final class SyncActionListener implements RewardsUpdateListener {

    @Override
    public final void onUpdate(ItemsConsumer itemsConsumer) {
        int mode = this.mode;
        LoyaltyTabsAdapter owner = this.owner;
        switch (mode) {
            case 0:
                ((LoyaltyContainerFragment) owner.host).presenter.getClass();
                SurveyActions.getRtService().getCardsExt().enqueue(new RewardsResponseHandler(owner, itemsConsumer, 0));
                return;
            default:
                ((LoyaltyContainerFragment) owner.host).presenter.getClass();
                SurveyActions.getRtService().getExtraRewards().enqueue(new RewardsResponseHandler(owner, itemsConsumer, 1));
                return;
        }
    }

    public final LoyaltyTabsAdapter owner;
    public final int mode;

    /**
     * Takes the adapter first, then the mode that chooses which rewards endpoint is called.
     */
    public SyncActionListener(LoyaltyTabsAdapter owner, int mode) {
        this.mode = mode;
        this.owner = owner;
    }

}
