/*
 * Answers the redeem sheet for one reward. onRedeemNow does nothing, and onLater starts the
 * redemption. It marks the view model as loading, then launches a RedeemPointsBlock with the
 * reward's id and prompt.
 */
package app.game;

import com.torlarel.app.fragment.RedeemDialogListener;
import com.torlarel.app.game.GameViewModel;
import com.torlarel.app.model.RedeemPointsRewardData;

import app.core3.CoroutineBuilders;

public final class RedeemPointsConfirmHandler implements RedeemDialogListener {
    public final GameFragment fragment;
    public final RedeemPointsRewardData rewardData;

    public RedeemPointsConfirmHandler(GameFragment fragment, RedeemPointsRewardData rewardData) {
        this.fragment = fragment;
        this.rewardData = rewardData;
    }

    @Override
    public final void onRedeemNow() {
    }

    @Override
    public final void onLater() {
        int i = GameFragment.COMPANION;
        GameFragment gameFragment = fragment;
        GameViewModel gameViewModel = gameFragment.getViewModel();
        RedeemPointsRewardData redeemPointsRewardData = rewardData;

        String id = redeemPointsRewardData.getId();
        String redeemPrompt = redeemPointsRewardData.getRedeemPrompt();

        // Loading is set before the launch so the view model reports loading before the coroutine
        // runs.
        gameViewModel.mutableLoading.setValue(Boolean.TRUE);
        // The job runs in the view model's scope, so it is cancelled when the view model is
        // cleared.
        CoroutineBuilders.launch(androidx.lifecycle.ViewModelKt.getViewModelScope(gameViewModel), null, null, new RedeemPointsBlock(gameViewModel, id, redeemPrompt, null), 3);
    }
}
