/*
 * Handles replies for two card requests chosen by caseIndex, using untyped fields whose meaning
 * depends on the case. Case 0 loads the rewards card and shows it in LoyaltyCardContainerFragment.
 * Any other index handles adding a card: it closes the add dialog, confirms with a bottom sheet
 * and reloads the card list. The progress dialog is cancelled on every failure, and in case 0
 * before the response is inspected.
 */
package com.torlarel.app.activity;

import android.app.AlertDialog;
import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Call;
import com.good2go.app.R;
import com.torlarel.app.fragment.CardActionCallback;
import com.torlarel.app.fragment.LoyaltyCardContainerFragment;
import com.torlarel.app.fragment.ManageCardFragment;
import com.torlarel.app.model.BaseResponse2;
import com.torlarel.app.model.PaytronixRewardsCardsData;
import app.logs.ResponseUtils;
import app.ui.AppDialogs;
import app.ui.ButtonVariant;
import app.ui.PageTransition;
import app.ui.ScreenRoute;

public final class PaytronixCardCallback implements Callback {

    /**
     * 0 selects the card-loading branch; every other value selects the card-adding branch in both
     * callbacks.
     */
    public final int caseIndex;
    /**
     * Case 0: the NavigationBaseActivity. Otherwise: the CardActionCallback whose host fragment
     * supplies strings and context and gets its cards reloaded.
     */
    public final Object selection;
    public final Dialog dialog;
    /**
     * Case 0: the ScreenRoute that picks the tab. Otherwise: the AlertDialog holding the add form.
     */
    public final Object context;
    /**
     * Case 0: the ButtonVariant page mode. Otherwise: the TextView that receives the error text.
     */
    public final Object argument;

    public PaytronixCardCallback(Object selection, Dialog dialog, Object context, Object argument, int caseIndex) {
        this.caseIndex = caseIndex;
        this.selection = selection;
        this.dialog = dialog;
        this.context = context;
        this.argument = argument;
    }

    @Override
    public final void onResponse(Call call, Response response) {
        switch (caseIndex) {
            case 0:
                dialog.cancel();
                if (response.isSuccessful()) {
                    PaytronixRewardsCardsData paytronixCard = (PaytronixRewardsCardsData) ((BaseResponse2) response.body()).getData();
                    NavigationBaseActivity activity = (NavigationBaseActivity) selection;
                    ToolbarStateUpdater backListener = NavigationBaseActivity.createBackListener(activity);
                    ScreenRoute route = (ScreenRoute) context;
                    ButtonVariant mode = (ButtonVariant) argument;

                    LoyaltyCardContainerFragment fragment = new LoyaltyCardContainerFragment();
                    // LOYALTY_MANAGE opens the first tab (0); any other route opens the second
                    // (1).
                    fragment.selectedTab = route == ScreenRoute.LOYALTY_MANAGE ? 0 : 1;
                    fragment.listener = backListener;
                    fragment.pageMode = mode;
                    fragment.rewardsCard = paytronixCard;

                    // A primary page replaces the primary screen with no animation; a secondary
                    // one is pushed and slides in.
                    if (mode == ButtonVariant.PRIMARY) {
                        activity.showPrimaryFragment(fragment, "MANAGE_CARD_FRAGMENT", PageTransition.None);
                    } else {
                        activity.pushSecondaryFragment(fragment, "MANAGE_CARD_FRAGMENT", PageTransition.SlideIn);
                    }
                }
                break;
            default:
                if (response.isSuccessful()) {
                    dialog.cancel();
                    ((AlertDialog) context).dismiss();
                    CardActionCallback cardAction = ((CardActionCallback) selection);
                    AppDialogs.showDoneBottomSheet(cardAction.host.getString(R.string.paytronix_card_added), cardAction.host.getString(R.string.btn_done),
                            cardAction.host.getContext(), null);
                    ManageCardFragment.loadCards(cardAction.host);
                } else if (response.code() == 405) {
                    TextView errorText = (TextView) argument;
                    errorText.setVisibility(View.VISIBLE);
                    errorText.setText(ResponseUtils.extractError(response).getResponseStatus());
                }
                break;
        }
    }

    @Override
    public final void onFailure(Call call, Throwable throwable) {
        // Both branches only cancel the progress dialog; no error is shown.
        switch (caseIndex) {
            case 0:
                dialog.cancel();
                break;
            default:
                dialog.cancel();
                break;
        }
    }
}
