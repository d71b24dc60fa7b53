/*
 * Handles the reply to a gated modal request for a feed offer. A reply with a body shows the modal
 * full screen; anything else falls back to restoring the item. Before showing the modal it logs a
 * "Modal View" event with the modal route. It then wires a DiscountModalListener around itself, so
 * the modal's dismissal or answer finishes the original save with the same item and flag.
 */
package com.torlarel.app.activity;

import action.ActionFactory;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Call;
import com.torlarel.app.dialog.ModalData;
import com.torlarel.app.fragment.ModalFragment;
import com.torlarel.app.fragment.PostModalListener;
import com.torlarel.app.model.BaseResponse2;
import com.torlarel.app.model.DiscountsFeedResponse;
import app.logs.Analytics;
import app.ui.PageTransition;

import java.util.HashMap;

public final class GatedModalCallback implements Callback {
    public final FeedNavigationListener listener;
    public final DiscountsFeedResponse.FeedItem item;
    /**
     * The favorite flag from onOfferClick; the failure path and modal dismissal pass its negation
     * to updateInteractiveSet.
     */
    public final boolean notifyOnly;

    public GatedModalCallback(FeedNavigationListener listener, DiscountsFeedResponse.FeedItem item, boolean notifyOnly) {
        this.listener = listener;
        this.item = item;
        this.notifyOnly = notifyOnly;
    }

    @Override
    public final void onResponse(Call call, Response response) {
        // Retrofit leaves the body null for unsuccessful HTTP codes, so error replies take the
        // failure path here as well.
        if (response.body() == null) {
            onFailure(call, null);
            return;
        }
        HashMap extras = new HashMap<>();
        extras.put("modal_id", item.discountData.settings.requiredGatedModal);
        Analytics.logEvent("Modal View", extras);

        PostModalListener modal_listener = new DiscountModalListener(this);
        ModalData modalData = (ModalData) ((BaseResponse2) response.body()).getData();
        ActionFactory action_dispatcher = new ActionFactory(4, this);

        ModalFragment modalFragment = new ModalFragment(modal_listener, modalData, action_dispatcher);
        listener.activity.showFullScreenFragment(modalFragment, "modal_fragmnet", PageTransition.SlideUp_Hold);
    }

    @Override
    public final void onFailure(Call call, Throwable throwable) {
        NavigationBaseActivity.updateInteractiveSet(listener.activity, item, !notifyOnly);
    }
}
