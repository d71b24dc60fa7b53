package redeem;

import com.torlarel.app.fragment.RedeemDialogListener;

/**
 * The listener of the redeem prompt that a reward row opens (ClickDispatcher kind 4). The prompt
 * only tells the user how to redeem the reward in store, so neither answer starts any work here.
 */
public final class RedeemCallback implements RedeemDialogListener {
    @Override
    public void onLater() {
    }

    @Override
    public void onRedeemNow() {
    }
}
