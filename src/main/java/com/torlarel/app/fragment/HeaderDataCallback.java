package com.torlarel.app.fragment;

import com.torlarel.app.activity.SwitchResponseHandler;
import com.torlarel.app.model.BaseResponse2;
import com.torlarel.app.model.HeaderBaseData;

import app.dispatch3.TaggedDispatcher;
import app.ui.AppGlobals;

/**
 * On success, stores the header data globally and passes its sub-header to the loyalty container's
 * stats item.
 */
public final class HeaderDataCallback implements yw.k_2 {
    public final SwitchResponseHandler handler;

    public HeaderDataCallback(SwitchResponseHandler handler) {
        this.handler = handler;
    }

    @Override
    public final void g(yw.h_2 call, yw.w0_2 response) {
        // Nothing happens on an unsuccessful response or when the container fails isAdded(). Failures
        // are ignored because r is empty.
        if (response.a.l()) {
            PendingRequestAction action = (PendingRequestAction) this.handler.target;
            Object host = ((LoyaltyTabsAdapter) action.activity.owner).host;
            if (((LoyaltyContainerFragment) host).isAdded()) {
                Object body = response.b;
                AppGlobals.headerData = (HeaderBaseData) ((BaseResponse2) body).getData();
                ((LoyaltyContainerFragment) ((LoyaltyTabsAdapter) action.activity.owner).host).statsItem.setSubHeader(((HeaderBaseData) ((BaseResponse2) body).getData()).getSubHeader(), new TaggedDispatcher(2, this));
            }
        }

    }

    @Override
    public final void r(yw.h_2 call, Throwable throwable) {
    }
}
