/*
 * Retrofit callback for the header data request. On success it follows the handler's target (a
 * PendingRequestAction) to its LoyaltyTabsAdapter and from there to the hosting
 * LoyaltyContainerFragment. It then stores the response's HeaderBaseData in AppGlobals and fills
 * the container's stats item with the sub-header.
 */
package com.torlarel.app.fragment;

import com.torlarel.app.activity.SwitchResponseHandler;
import com.torlarel.app.model.BaseResponse2;
import com.torlarel.app.model.HeaderBaseData;

import app.dispatch3.TaggedDispatcher;
import app.ui.AppGlobals;

public final class HeaderDataCallback implements retrofit2.Callback {
    public final SwitchResponseHandler handler;

    public HeaderDataCallback(SwitchResponseHandler handler) {
        this.handler = handler;
    }

    @Override
    public final void onResponse(retrofit2.Call call, retrofit2.Response response) {
        // Nothing happens on an unsuccessful response or when the container fails isAdded(). Failures
        // are ignored because r is empty.
        if (response.raw().isSuccessful()) {
            // The handler's target must be a PendingRequestAction and its holder's owner a
            // LoyaltyTabsAdapter, or these casts throw.
            PendingRequestAction action = (PendingRequestAction) this.handler.target;
            Object host = ((LoyaltyTabsAdapter) action.activity.owner).host;
            if (((LoyaltyContainerFragment) host).isAdded()) {
                Object body = response.body();
                // The global header data is updated before the stats view is populated from the
                // same body.
                AppGlobals.headerData = (HeaderBaseData) ((BaseResponse2) body).getData();
                ((LoyaltyContainerFragment) ((LoyaltyTabsAdapter) action.activity.owner).host).statsItem.populateStats(((HeaderBaseData) ((BaseResponse2) body).getData()).getSubHeader(), new TaggedDispatcher(2, this));
            }
        }

    }

    @Override
    public final void onFailure(retrofit2.Call call, Throwable throwable) {
    }
}
