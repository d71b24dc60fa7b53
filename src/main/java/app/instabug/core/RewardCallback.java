package app.instabug.core;

/**
 * Told when the redeem button of the loyalty card list (app.adapter.RewardListAdapter) is tapped;
 * the loyalty tabs hand one in (cards.CardActionHandler).
 */
public interface RewardCallback {
    void onRedeemClick();
}
