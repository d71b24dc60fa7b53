/*
 * Handles the reply to a subscription action request. The progress dialog is cancelled in every
 * case, and a successful reply whose action type is "url" opens that URL in a web view pushed as a
 * secondary screen. Other action types and failed replies only close the dialog.
 */
package com.torlarel.app.activity;

import android.app.Dialog;

import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Call;
import com.torlarel.app.fragment.RTWebViewFragment;
import com.torlarel.app.model.BaseResponse2;
import com.torlarel.app.model.SubscriptionData;
import holder.ActivityHolder;
import app.ui.PageTransition;

public final class SubscriptionActionCallback implements Callback {

    public final ActivityHolder holder;
    public final Dialog dialog;

    public SubscriptionActionCallback(ActivityHolder holder, Dialog dialog) {
        this.holder = holder;
        this.dialog = dialog;
    }

    @Override
    public final void onResponse(Call call, Response response) {
        dialog.cancel();
        if (response.isSuccessful()) {
            BaseResponse2 body = (BaseResponse2) response.body();
            // The type match ignores case, so "URL" and "Url" also open the web view; a back
            // listener from the activity drives the toolbar while it is shown.
            if (((SubscriptionData) body.getData()).action.getType().equalsIgnoreCase("url")) {
                ((NavigationBaseActivity) holder.activity).pushSecondaryFragment(
                        RTWebViewFragment.newInstanceWithCallback(((SubscriptionData) body.getData()).action.getUrl(),
                                NavigationBaseActivity.createBackListener((NavigationBaseActivity) holder.activity), ""),
                        "webview_fragment", PageTransition.SlideUp);
            }
        }
    }

    @Override
    public final void onFailure(Call call, Throwable throwable) {
        dialog.cancel();
    }

}
