/*
 * Hosts a two-tab pager, Manage Card and Edit Account, with the tab strip in the app's primary
 * colour, and retitles the toolbar on resume. Callers set rewardsCard, and optionally selectedTab,
 * pageMode and listener, before the view is created. rewardsCard must be non-null by then, because
 * its edit settings decide whether the tab strip shows.
 */
package com.torlarel.app.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.good2go.app.R;
import com.google.android.material.tabs.TabLayout;
import com.torlarel.app.customView.LockableViewPager;
import com.torlarel.app.model.PaytronixRewardsCardsData;

import java.util.ArrayList;

import tracking.ScreenTracker;
import app.ui.AppGlobals;
import app.ui.AppPreferences;
import app.ui.ButtonState;
import app.ui.ButtonVariant;
import app.ui.TitledValue;

public class LoyaltyCardContainerFragment extends Fragment {
    public ScreenTracker listener;
    public PaytronixRewardsCardsData rewardsCard;
    public ButtonVariant pageMode;
    public int selectedTab = 0;

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        View inflate = layoutInflater.inflate(R.layout.fragment_manage_loyalty_card_container, viewGroup, false);
        TabLayout tabLayout = (TabLayout) inflate.findViewById(R.id.about_tabs);
        tabLayout.setBackgroundColor(Color.parseColor(AppGlobals.primaryColor));
        LockableViewPager lockableViewPager = (LockableViewPager) inflate.findViewById(R.id.about_pager);
        ArrayList arrayList = new ArrayList(2);
        arrayList.add(new TitledValue("Manage Card", 0));
        arrayList.add(new TitledValue("Edit Account", 1));
        lockableViewPager.setAdapter(new TabsPagerAdapter(this, getChildFragmentManager(), arrayList));
        tabLayout.setupWithViewPager(lockableViewPager);
        // Paging is disabled after the adapter is attached, and the page comes from selectedTab,
        // so selectedTab 1 opens Edit Account directly.
        lockableViewPager.setPagingEnabled(false);
        lockableViewPager.setCurrentItem(selectedTab);
        // The tabs are visible (0) only when the card's edit option is visible and Edit Account
        // was not preselected; otherwise the strip is removed (8).
        tabLayout.setVisibility((this.rewardsCard.edit.visible && selectedTab != 1) ? 0 : 8);
        return inflate;
    }

    @Override
    public final void onResume() {
        super.onResume();
        if (this.listener != null) {
            // Only PRIMARY gives the Default state; any other mode, including null, shows Pushed.
            ButtonState buttonState = this.pageMode == ButtonVariant.PRIMARY ? ButtonState.Default : ButtonState.Pushed;
            this.listener.updateToolbar(buttonState, AppPreferences.getLoyaltyConfig().getManageTitle());
        }
    }
}
