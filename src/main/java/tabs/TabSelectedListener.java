package tabs;

import com.google.android.material.tabs.TabLayout;
import com.torlarel.app.model.Feature;
import com.torlarel.app.model.RouteInfo;

import java.util.Objects;

import app.feed.ui.DiscountFeedFragment;
import app.storemap.StoreMapFragment;
import com.torlarel.app.store.models.Place;
import com.torlarel.app.store.models.StoreMapData;

import java.util.ArrayList;
import java.util.List;

/**
 * Tab selection of a feed page's navigation tabs (kind 1). The tabs are built from the page's
 * navigation entries, which the fragment keeps in items in tab order; choosing a tab loads that
 * entry's page into the same fragment. The tab added as selected when the page first builds its
 * tabs names the page already shown, so a tab whose route is the current one loads nothing.
 * Kind 2: the store map's tabs, 0 all stores and 1 the user's favorites; choosing one shows those
 * places of the stores last loaded.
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
        if (kind == 2) {
            showStoreTab((StoreMapFragment) this.target, tab.getPosition());
            return;
        }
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

    /** The places of the last load, all of them on tab 0 and only the favorites on tab 1. */
    private static void showStoreTab(StoreMapFragment fragment, int position) {
        StoreMapData data = (StoreMapData) fragment.getStoreViewModel().loading.getValue();
        List<Place> places = data == null || data.getPlaces() == null ? new ArrayList<>() : data.getPlaces();
        if (position == 1) {
            List<Place> favorites = new ArrayList<>();
            for (Place place : places) {
                if (place.getStore().getUser_favorite()) {
                    favorites.add(place);
                }
            }
            places = favorites;
        }
        fragment.getStoreViewModel().stores.postValue(places);
    }
}
