/*
 * Builds a two-tab game screen with a pager, a tab strip and a frame around the strip.
 * onCreateView inflates the layout and stores the binding. onViewCreated reads that binding, so it
 * must run after onCreateView. It colours the tab area from a top bar theme that it waits for
 * synchronously, then fills the pager with a play tab and a leaderboard tab. onResume sends the
 * navigator a toolbar state chosen from the SCREEN_TYPE argument.
 */
package app.game;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.fragment.app.FragmentManager;

import com.good2go.app.R;
import com.google.android.material.tabs.TabLayout;
import com.torlarel.app.activity.ToolbarStateUpdater;
import com.torlarel.app.customView.LockableViewPager;
import com.torlarel.app.fragment.LoyaltyTabsAdapter;
import com.torlarel.app.model.AppVersion;

import java.util.ArrayList;

import app.base.HiltFragmentBase;
import app.binding.ModalTimerBinding;
import tracking.ScreenTracker;
import kotlin.coroutines.EmptyCoroutineContext;
import app.core3.CoroutineBuilders;
import app.network.DataStoreManager;
import app.reactive.NullChecks;
import app.ui.AppGlobals;
import app.ui.AppPreferences;
import app.ui.ButtonState;
import app.ui.ButtonVariant;
import app.ui.TitledValue;

public final class GameContainerFragment extends HiltFragmentBase {
    public static final int DEFAULT_TAB = 0;
    public DataStoreManager gameViewModel;
    public final ScreenTracker navigator;
    public ModalTimerBinding binding;
    public final int playTabIndex;

    public GameContainerFragment(ScreenTracker navigator) {
        super(18);
        this.navigator = navigator;
        this.playTabIndex = 1;
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup view, Bundle savedInstanceState) {
        View inflated = inflater.inflate(R.layout.fragment_game_container, view, false);
        // viewId always names the child being looked up, so the exception reports the first
        // missing one; for example, a found gamePager with no gameTabs throws for gameTabs.
        int viewId = R.id.gamePager;
        LockableViewPager pager = (LockableViewPager) androidx.viewbinding.ViewBindings.findChildViewById(inflated, R.id.gamePager);
        if (pager != null) {
            viewId = R.id.gameTabs;
            TabLayout tabs = (TabLayout) androidx.viewbinding.ViewBindings.findChildViewById(inflated, R.id.gameTabs);
            if (tabs != null) {
                viewId = R.id.gameTabsContainer;
                FrameLayout tabsContainer = (FrameLayout) androidx.viewbinding.ViewBindings.findChildViewById(inflated, R.id.gameTabsContainer);
                if (tabsContainer != null) {
                    this.binding = new ModalTimerBinding((LinearLayout) inflated, pager, tabs, tabsContainer, 0);
                    LinearLayout root = this.binding.getLinearRoot();
                    return root;
                }
            }
        }
        // Reached only when one of the three required children is absent from the inflated layout.
        String resourceName = inflated.getResources().getResourceName(viewId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void onResume() {
        super.onResume();
        // requireArguments throws when the fragment has no arguments bundle.
        String string = requireArguments().getString("SCREEN_TYPE");
        // Only a value equal to PRIMARY's string gives Default; any other value, including a
        // missing key (null), gives Pushed.
        ButtonState buttonState = NullChecks.areEqual(string, ButtonVariant.PRIMARY.toString()) ? ButtonState.Default : ButtonState.Pushed;
        // A non-null navigator must also implement ToolbarStateUpdater, or the cast throws.
        if (navigator != null) {
            ((ToolbarStateUpdater) navigator).updateToolbar(buttonState, AppGlobals.selectedStorePhone);
        }
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        AppVersionBlock block = new AppVersionBlock(this, null);
        // runBlocking waits on the calling thread until the block returns; a null AppVersion or
        // AppConfig leaves theme null.
        AppVersion appVersion = (AppVersion) CoroutineBuilders.runBlocking(EmptyCoroutineContext.INSTANCE, block);
        AppVersion.AppConfig versionConfig;
        String theme = appVersion != null && (versionConfig = appVersion.getAppConfig()) != null ? versionConfig.topBarTheme : null;

        int selectedTabTextColor;
        int backgroundColor;
        // Only "white" gives a white background with primary-coloured tab text; any other theme,
        // null included, swaps the two colours.
        if (NullChecks.areEqual(theme, "white")) {
            backgroundColor = getResources().getColor(android.R.color.white);
            selectedTabTextColor = Color.parseColor(AppGlobals.primaryColor);
        } else {
            // Color.parseColor throws IllegalArgumentException when AppGlobals.primaryColor is not
            // a valid colour string.
            backgroundColor = Color.parseColor(AppGlobals.primaryColor);
            selectedTabTextColor = getResources().getColor(android.R.color.white);
        }
        // set action elements colors
        ((FrameLayout) binding.lastView).setBackgroundColor(backgroundColor);
        ((TabLayout) binding.secondChild).setBackgroundColor(backgroundColor);
        ((TabLayout) binding.secondChild).setTabTextColors(ColorStateList.valueOf(selectedTabTextColor));
        ((TabLayout) binding.secondChild).setSelectedTabIndicatorColor(selectedTabTextColor);

        // Neither the config nor its game is null-checked, so both must exist by this point.
        AppVersion.AppConfig appConfig = AppPreferences.getAppConfig();
        ArrayList<TitledValue> listItems = new ArrayList<>(2);

        // Insertion order sets tab order: play is first and leaderboard second, carrying 1 and 0.
        listItems.add(new TitledValue(appConfig.getGame().getPlayTab(), playTabIndex));
        listItems.add(new TitledValue(appConfig.getGame().getLeaderboardTab(), 0));

        // The child fragment manager makes the tab pages children of this fragment.
        FragmentManager activity = getChildFragmentManager();

        // setupWithViewPager builds the tabs from the adapter's pages, so the adapter must be set
        // before that call.
        LoyaltyTabsAdapter adapter = new LoyaltyTabsAdapter(listItems, this, activity);
        ((LockableViewPager) binding.firstChild).setAdapter(adapter);
        ((LockableViewPager) binding.firstChild).setPagingEnabled(false);
        ((TabLayout) binding.secondChild).setupWithViewPager((LockableViewPager) binding.firstChild);
    }


}
