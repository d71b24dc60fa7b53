/*
 * Dialog listener whose "later" choice shows a loader dialog on the loyalty container's activity
 * and enqueues a request to url. onRedeemNow does nothing, and message is not read here.
 */
package com.torlarel.app.fragment;

import android.app.Dialog;

import com.torlarel.app.activity.SwitchResponseHandler;

import app.data2.SurveyActions;
import tabs.AdapterHolder;
import app.ui.AppDialogs;

public final class PendingRequestAction implements RedeemDialogListener {
    public final AdapterHolder activity;
    public final String url;
    public final String message;

    public PendingRequestAction(AdapterHolder activity, String url, String message) {
        this.activity = activity;
        this.url = url;
        this.message = message;
    }

    @Override
    public final void onRedeemNow() {
    }

    @Override
    public final void onLater() {
        AdapterHolder action = this.activity;
        Dialog loaderDialog = AppDialogs.showLoaderDialog(((LoyaltyContainerFragment) ((LoyaltyTabsAdapter) action.owner).host).getActivity());
        ((LoyaltyContainerFragment) ((LoyaltyTabsAdapter) action.owner).host).presenter.getClass();
        // The SwitchResponseHandler receives this action as its target together with the loader
        // dialog, matching how HeaderDataCallback casts the handler target back to a
        // PendingRequestAction.
        SurveyActions.getRtService().requestUrl(url).enqueue(new SwitchResponseHandler(this, 8, loaderDialog));
    }

}
