package app.repro;

import app.flags.FeatureFlags;
import app.tabs.TabItem;
import app.tabs.TabSelectionListener;

/**
 * Logs each tab selection; reselect and unselect are ignored.
 */
public final class TabSelectLogger implements TabSelectionListener {

    public final String tabName;

    public TabSelectLogger(String tabName) {
        this.tabName = tabName;
    }

    @Override
    public final void onTabReselected(TabItem tab) {
    }

    @Override
    public final void onTabSelected(TabItem tab) {
        // position is zero-based, so position 2 is logged as #3.
        FeatureFlags.getInstance().logEvent("TAB_SELECT", tabName + " - " + tab.getClass().getSimpleName() + " #" + (tab.position + 1), TabItem.class.getName());
    }

    @Override
    public final void onTabUnselected(TabItem tab) {
    }
}
