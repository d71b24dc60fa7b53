/*
 * Click handler for a discount's redeem button that picks between a confirmation dialog and
 * redeeming at once. A positive max limit always asks for confirmation with the limited-redeem
 * text. Otherwise requireLogin decides between the plain confirmation text and a direct redeem
 * tagged "detail_redeem".
 */
package com.torlarel.app.fragment;

import android.view.View;

import com.good2go.app.R;

public final class RedeemClickListener implements View.OnClickListener {
    public final boolean requireLogin;
    public final DiscountDetailFragment fragment;

    public RedeemClickListener(DiscountDetailFragment fragment, boolean requireLogin) {
        this.fragment = fragment;
        this.requireLogin = requireLogin;
    }

    @Override
    public final void onClick(View view) {
        DiscountDetailFragment fragment = this.fragment;
        String message;

        // A max limit of zero or less counts as unlimited.
        if (fragment.discount.getStatisticsData().getMaxLimit() <= 0) {
            if (!this.requireLogin) {
                fragment.dialogHelper.redeem(fragment.feedItem, "detail_redeem");
                return;
            } else {
                message = fragment.getResources().getString(R.string.redeem_confirm);
            }
        } else {
            message = fragment.getResources().getString(R.string.redeem_confirm_limited);
        }
        fragment.showRedeemConfirmDialog(message);
    }
}
