package com.torlarel.app.fragment;

import android.view.View;

import com.google.android.gms.maps.model.Marker;
import com.torlarel.app.model.StoreData;
import com.torlarel.app.model.StoreDirectory;

import util.KeyboardUtils;

/**
 * Click listener of the store directory screen. Kind 0 opens the state dropdown, kind 1 (the search
 * button) searches the nearby list by city, state and zip code, and kind 2 (the navigate button,
 * shown once a marker is selected) asks for driving directions to the selected marker's store.
 */
public final class DirectoryClickListener implements View.OnClickListener {
    public final StoreDetailFragment2 fragment;
    public final int kind;

    public DirectoryClickListener(StoreDetailFragment2 fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0:
                fragment.stateInput.showDropDown();
                break;
            case 1:
                search(view);
                break;
            default:
                navigate();
                break;
        }
    }

    /**
     * The nearby list is searched without the device position (search type 1): the city goes as the
     * search criteria, the state and zip code as the other two filters. The pager moves to the
     * nearby tab, which is the last one.
     */
    private void search(View view) {
        KeyboardUtils.hideKeyboard(view.getContext(), view);
        StoreListFragment nearby = fragment.nearbyFragment;
        if (nearby == null) {
            return;
        }
        String city = fragment.cityInput.getText().toString().trim();
        String state = fragment.stateInput.getText().toString().trim();
        String zip = fragment.zipCodeInput.getText().toString().trim();
        if (fragment.storePager != null && fragment.storePager.getAdapter() != null) {
            fragment.storePager.setCurrentItem(fragment.storePager.getAdapter().getCount() - 1);
        }
        nearby.searchStores(city, 1, state, zip);
    }

    private void navigate() {
        Marker marker = fragment.selectedMarker;
        if (marker == null) {
            return;
        }
        StoreData store = findStore(fragment.favoritesFragment, marker);
        if (store == null) {
            store = findStore(fragment.nearbyFragment, marker);
        }
        if (store != null) {
            fragment.requestDirections(store, "driving");
        }
    }

    private static StoreData findStore(StoreListFragment list, Marker marker) {
        if (list == null) {
            return null;
        }
        for (Object item : list.stores) {
            StoreDirectory directory = (StoreDirectory) item;
            if (directory == null || directory.getStoreData() == null) {
                continue;
            }
            StoreData data = directory.getStoreData();
            if (Double.parseDouble(data.getLatitude()) == marker.getPosition().latitude
                    && Double.parseDouble(data.getLongitude()) == marker.getPosition().longitude) {
                return data;
            }
        }
        return null;
    }
}
