/*
 * Click handler for the RedeemBottomSheet buttons: it dismisses the sheet, then calls onLater for
 * action 0 or onRedeemNow for any other value. Because dismissal comes first, the listener runs
 * after the sheet has begun closing.
 */
package com.torlarel.app.fragment;

import android.view.View;

public final class RedeemActionListener implements View.OnClickListener {

    @Override
    public final void onClick(View view) {
        int action = this.action;
        RedeemBottomSheet dialog = this.dialog;
        switch (action) {
            case 0:
                dialog.dismiss();
                dialog.listener.onLater();
                return;
            default:
                dialog.dismiss();
                dialog.listener.onRedeemNow();
                return;
        }
    }

    public final int action;
    public final RedeemBottomSheet dialog;

    public RedeemActionListener(RedeemBottomSheet redeemBottomSheet, int i) {
        this.action = i;
        this.dialog = redeemBottomSheet;
    }

}
