/*
 * Three reward callbacks: points redeemed with two strings, redeem click, and retry.
 */
package app.adapter;

public interface RewardActionListener {
    void onPointsRedeemed(String str, String str2);

    void onRedeemClick();

    void onRetry();
}
