/*
 * Handles a reward picked from the game's rewards list. When the reward or its redeem prompt is
 * null, it shows an error sheet with texts from the fragment's config. Otherwise it shows a redeem
 * sheet with the prompt, whose callback is a RedeemPointsConfirmHandler for the same reward. Both
 * sheets are shown on the game fragment's child fragment manager.
 */
package app.game;

import android.graphics.Color;

import androidx.fragment.app.FragmentManager;

import com.torlarel.app.fragment.CarWashBottomSheetFragment;
import com.torlarel.app.fragment.RedeemBottomSheet;
import com.torlarel.app.model.AppVersion;
import com.torlarel.app.model.Game;
import com.torlarel.app.model.RedeemPointsRewardData;

import app.common.ReceiptActionListener;
import app.ui.AppGlobals;

public final class RedeemPointsResultHandler implements ReceiptActionListener {
    public final GameFragment fragment;

    public RedeemPointsResultHandler(GameFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onResult(Object o) {
        RedeemPointsRewardData redeemPointsRewardData = (RedeemPointsRewardData) o;
        String redeemPrompt = redeemPointsRewardData != null ? redeemPointsRewardData.getRedeemPrompt() : null;

        GameFragment gameFragment = fragment;
        // A null reward also lands here, since redeemPrompt is then null.
        if (redeemPrompt == null) {
            Game game;
            AppVersion.AppConfig appConfig = gameFragment.appConfig;
            // Each text is read behind its own null guards; a missing config or game leaves that
            // text null for the sheet.
            String subtitle = appConfig != null && (game = appConfig.getGame()) != null ? game.getRedeemPointErrorSubject() : null;

            AppVersion.AppConfig appConfig2 = gameFragment.appConfig;
            String subject = appConfig2 != null && (game = appConfig2.getGame()) != null ? game.getRedeemPointErrorBody() : null;

            AppVersion.AppConfig appConfig3 = gameFragment.appConfig;
            String buttonText = appConfig3 != null && (game = appConfig3.getGame()) != null ? game.getRedeemPointErrorSubmit() : null;

            // Color.parseColor throws when the primary colour string is not a valid colour.
            CarWashBottomSheetFragment carWashBottomSheetFragment = new CarWashBottomSheetFragment(subtitle,  Color.parseColor(AppGlobals.primaryColor),subject, buttonText);

            FragmentManager parentFragmentManager = gameFragment.getChildFragmentManager();
            // The sheet has not been added yet, so getTag returns null and the sheet is shown
            // without a tag.
            String simpleName = carWashBottomSheetFragment.getTag();

            carWashBottomSheetFragment.show(parentFragmentManager, simpleName);
        } else {
            String redeemPrompt2 = redeemPointsRewardData.getRedeemPrompt();
            // The handler keeps the reward, so a later confirm redeems this same item.
            RedeemPointsConfirmHandler callback = new RedeemPointsConfirmHandler(gameFragment, redeemPointsRewardData);
            RedeemBottomSheet redeemBottomSheet = new RedeemBottomSheet(redeemPrompt2, callback);

            FragmentManager parentFragmentManager = gameFragment.getChildFragmentManager();
            String simpleName = redeemBottomSheet.getTag();

            redeemBottomSheet.show(parentFragmentManager, simpleName);
        }
    }

}
