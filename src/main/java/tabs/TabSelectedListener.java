package tabs;

import com.google.android.material.tabs.TabLayout;
import com.torlarel.app.model.Feature;
import com.torlarel.app.model.RouteInfo;

import java.util.Objects;

import app.feed.ui.DiscountFeedFragment;

/**
 * Tab selection of a feed page's navigation tabs (kind 1). The tabs are built from the page's
 * navigation entries, which the fragment keeps in items in tab order; choosing a tab loads that
 * entry's page into the same fragment. The tab added as selected when the page first builds its
 * tabs names the page already shown, so a tab whose route is the current one loads nothing.
 */
public final class TabSelectedListener implements TabLayout.OnTabSelectedListener {
    public final int kind;
    public final Object target;

    public TabSelectedListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onTabSelected(TabLayout.Tab tab) {
        DiscountFeedFragment fragment = (DiscountFeedFragment) this.target;
        int position = tab.getPosition();
        if (position < 0 || position >= fragment.items.size()) {
            return;
        }
        RouteInfo navigation = (RouteInfo) fragment.items.get(position);
        Feature current = fragment.feature;
        if (current != null && Objects.equals(current.getRoute(), navigation.getRoute())) {
            return;
        }
        fragment.feature = new Feature(navigation);
        fragment.openFeature(fragment.feature, null);
    }

    @Override
    public final void onTabUnselected(TabLayout.Tab tab) {
    }

    @Override
    public final void onTabReselected(TabLayout.Tab tab) {
    }
}
