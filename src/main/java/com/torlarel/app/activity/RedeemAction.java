/*
 * Confirm action for the redeem confirmation dialog. It asks the owner's activity to redeem the
 * stored reward, passing null as the second argument. Cancel does nothing.
 */
package com.torlarel.app.activity;

import com.torlarel.app.model.Redeem;

import app.ui.DialogCallback;

public final class RedeemAction implements DialogCallback {
    public final RedeemSuccessCallback owner;
    public final Redeem redeem;

    public RedeemAction(RedeemSuccessCallback redeemSuccessCallback, Redeem redeem) {
        this.owner = redeemSuccessCallback;
        this.redeem = redeem;
    }

    @Override
    public final void onCancel() {
    }

    @Override
    public final void onConfirm() {
        NavigationBaseActivity navigationBaseActivity = this.owner.activity;
        int i = NavigationBaseActivity.STATE_DEFAULT;
        navigationBaseActivity.redeemReward(this.redeem, null);
    }
}
