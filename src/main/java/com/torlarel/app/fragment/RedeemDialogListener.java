/*
 * Callbacks that RedeemBottomSheet calls after dismissing, one for each button.
 */
package com.torlarel.app.fragment;

public interface RedeemDialogListener {

    void onLater();

    void onRedeemNow();

}
