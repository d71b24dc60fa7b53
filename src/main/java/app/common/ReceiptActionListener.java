package app.common;

/**
 * Told of one result: the game's redeem rows hand it the reward that was tapped
 * (app.game.RedeemPointsResultHandler).
 */
public interface ReceiptActionListener {
    void onResult(Object o);
}
