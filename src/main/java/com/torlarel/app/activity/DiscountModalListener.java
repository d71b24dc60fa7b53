/*
 * Receives the outcome of a gated modal shown for a feed offer and finishes the offer action using
 * the item and flag kept in the originating GatedModalCallback. Dismissing restores the item's
 * interactive state the same way a failed modal request does. A response saves the discount and
 * hands the result to DiscountFeedCallback.
 */
package com.torlarel.app.activity;

import com.torlarel.app.feed.model.PostModalResponse;
import com.torlarel.app.fragment.PostModalListener;
import app.data2.SurveyActions;

public final class DiscountModalListener implements PostModalListener {
    public final GatedModalCallback callback;

    public DiscountModalListener(GatedModalCallback callback) {
        this.callback = callback;
    }

    @Override
    public final void onDismiss() {
        NavigationBaseActivity.updateInteractiveSet(callback.listener.activity, callback.item, !callback.notifyOnly);
    }

    @Override
    public final void onResponse(PostModalResponse response) {
        NavigationBaseActivity baseActivity = callback.listener.activity;
        SurveyActions.getRtService()
                .saveCompactDiscount(callback.item.id, callback.notifyOnly)
                .enqueue(new DiscountFeedCallback(baseActivity, callback.item, callback.notifyOnly));
    }
}
