/*
 * Logs each tab selection as a TAB_SELECT event through a new StepTracker; reselection and
 * unselection do nothing.
 */
package app.repro;

import app.flags.FeatureFlags;
import com.google.android.material.tabs.TabLayout;

public final class TabSelectLogger implements TabLayout.OnTabSelectedListener {

    public final String tabName;

    public TabSelectLogger(String tabName) {
        this.tabName = tabName;
    }

    @Override
    public final void onTabReselected(TabLayout.Tab tab) {
    }

    @Override
    public final void onTabSelected(TabLayout.Tab tab) {
        // The text joins tabName, the simple name of the tab's runtime class and its 1-based
        // position. For example, tabName "Home" with a plain Tab at position 0 gives "Home - Tab
        // #1".
        new app.instabug.core.StepTracker().logEvent("TAB_SELECT", tabName + " - " + tab.getClass().getSimpleName() + " #" + (tab.getPosition() + 1), TabLayout.Tab.class.getName());
    }

    @Override
    public final void onTabUnselected(TabLayout.Tab tab) {
    }
}
