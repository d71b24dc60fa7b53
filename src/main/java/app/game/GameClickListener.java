package app.game;

import android.view.View;

import com.torlarel.app.activity.NavigationBaseActivity;
import com.torlarel.app.fragment.RTWebViewFragment;
import com.torlarel.app.game.model.GameData;

import app.ui.PageTransition;

/**
 * Starts the game from the play screen: kind 0 is the play button, kind 1 the game image. Both
 * open the game's web page over the screen. Without game data, a web address or a navigation
 * activity, a tap does nothing.
 */
public final class GameClickListener implements View.OnClickListener {
    public final GameData gameData;
    public final GameFragment fragment;
    public final int kind;

    public GameClickListener(GameData gameData, GameFragment fragment, int kind) {
        this.gameData = gameData;
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        String url = gameData != null ? gameData.getWeb_url() : null;
        if (url == null || url.length() == 0) {
            return;
        }
        if (!(fragment.getActivity() instanceof NavigationBaseActivity)) {
            return;
        }
        NavigationBaseActivity activity = (NavigationBaseActivity) fragment.getActivity();
        activity.pushSecondaryFragment(
                RTWebViewFragment.newInstanceWithCallback(url, NavigationBaseActivity.createBackListener(activity), ""),
                "webview_fragment", PageTransition.SlideUp);
    }
}
