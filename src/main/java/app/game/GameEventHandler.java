/*
 * A single-argument function object whose kind picks what it does with its argument. Kind 0 takes
 * a GameData and binds it to the fragment's views: click handlers, a horizontal stats list, an
 * optional rewards list and the header text. Kind 1 shows the String argument in a done dialog.
 * Any other kind shows it in an error alert. Each call returns Unit.
 */
package app.game;

import android.content.ContextWrapper;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.torlarel.app.game.model.GameData;
import com.torlarel.app.model.RedeemPointsRewardData;

import java.util.List;

import app.binding.ListItemBinding;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import app.dispatch3.TaggedDispatcher;
import kotlin.Unit;
import app.ui.AppDialogs;

import bug.reprosteps2.ReproStepsAdapter;

public final class GameEventHandler extends Lambda implements Function1 {
    public final GameFragment fragment;
    public final int kind;

    public GameEventHandler(GameFragment fragment, int kind) {
        // The arity of 1 matches Function1.
        super(1);
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object obj) {
        Unit unit = Unit.INSTANCE;
        int kind = this.kind;
        GameFragment fragment = this.fragment;

        switch(kind){
            case 0:
                // gameData may be null; the click listeners are still set, stats and the header
                // become null.
                GameData gameData = (GameData) obj;
                ListItemBinding binding = fragment.binding;
                ((Button) binding.actionButton).setOnClickListener(new GameClickListener(gameData, fragment, 0));

                ListItemBinding binding2 = fragment.binding;
                ((ImageView) binding2.extraView).setOnClickListener(new GameClickListener(gameData, fragment, 1));

                ListItemBinding binding3 = fragment.binding;
                RecyclerView recyclerView = (RecyclerView) binding3.footerView;
                List stats = gameData != null ? gameData.getStats() : null;
                TaggedDispatcher onCreateAction = new TaggedDispatcher(5, fragment);
                recyclerView.setAdapter(new ReproStepsAdapter(stats, onCreateAction));
                recyclerView.getContext();
                // Orientation 0 is LinearLayoutManager.HORIZONTAL, so the stats scroll sideways.
                recyclerView.setLayoutManager(new LinearLayoutManager(fragment.getContext(), 0, false));

                // The rewards list is bound only when rewards exist; otherwise scrollView keeps
                // whatever adapter it had.
                if ((gameData != null ? gameData.getRewards() : null) != null) {
                    ListItemBinding binding4 = fragment.binding;
                    RecyclerView recyclerView2 = (RecyclerView) binding4.scrollView;
                    List<RedeemPointsRewardData> rewards = gameData.getRewards();
                    RedeemPointsResultHandler redeemPointsResultHandler = new RedeemPointsResultHandler(fragment);
                    recyclerView2.setAdapter(new GameRewardsAdapter(rewards, redeemPointsResultHandler));
                    recyclerView2.getContext();
                    // The reward rows use the default vertical layout, unlike the horizontal stats
                    // list.
                    recyclerView2.setLayoutManager(new LinearLayoutManager(fragment.getContext()));
                }

                ListItemBinding binding5 = fragment.binding;
                ((TextView) binding5.secondaryText).setText(gameData != null ? gameData.getHeader() : null);
                return unit;
            case 1:
                String str = (String) obj;
                GameFragment gameFragment = fragment;

                // Inside this branch kind is always 1, so only the done dialog is reached.
                switch (kind) {
                    case 1:
                        // The context is cast to ContextWrapper, so the fragment must be attached
                        // when this runs.
                        AppDialogs.showDoneDialog(str, "", -1, (ContextWrapper) gameFragment.getContext(), null);
                        break;
                    default:
                        AppDialogs.showErrorAlert(gameFragment.getContext(), str);
                        break;
                }
                return unit;
            default:
                String str2 = (String) obj;
                GameFragment gameFragment2 = fragment;

                // Here kind is neither 0 nor 1, so the inner switch always falls to the error
                // alert.
                switch (kind) {
                    case 1:
                        AppDialogs.showDoneDialog(str2, "", -1, (ContextWrapper) gameFragment2.getContext(), null);
                        break;
                    default:
                        AppDialogs.showErrorAlert(gameFragment2.getContext(), str2);
                        break;
                }
                return unit;
        }
    }
}
