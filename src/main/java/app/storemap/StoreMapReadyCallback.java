/*
 * Runs once the Google map is ready. It stores the map on the fragment, turns on the location
 * layer when location is enabled, and installs StoreMapCallback for marker clicks. It then ties
 * three observers on the store view model to the fragment's view lifecycle: isLoading feeds
 * StoreListUpdater mode 0, searchResults feeds LocationUpdateHandler, and stores feeds
 * StoreListUpdater mode 1.
 */
package app.storemap;

import androidx.lifecycle.LifecycleOwner;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.torlarel.app.model.AppVersion;
import com.torlarel.app.store.StoreDataViewModel;

import java.util.ArrayList;

import app.bugreport.LiveDataObserver;

public final class StoreMapReadyCallback implements OnMapReadyCallback {
    public final AppVersion appVersion;
    public final StoreMapFragment fragment;

    public StoreMapReadyCallback(StoreMapFragment storeMapFragment, AppVersion appVersion) {
        this.fragment = storeMapFragment;
        this.appVersion = appVersion;
    }

    @Override // sb.d_2
    public final void onMapReady(GoogleMap map) {
        StoreMapFragment storeMapFragment = this.fragment;
        // gMap must be set first, because the code below and the registered callbacks read it from
        // the fragment.
        storeMapFragment.gMap = map;
        storeMapFragment.requireContext();
        new ArrayList<>();
        if (storeMapFragment.isLocationEnabled()) {
            storeMapFragment.gMap.setMyLocationEnabled(true);
            // The built-in my-location button is hidden while the location layer stays on.
            storeMapFragment.gMap.getUiSettings().setMyLocationButtonEnabled(false);
        }
        map.setOnMarkerClickListener(new StoreMapCallback(storeMapFragment));
        StoreDataViewModel model = storeMapFragment.getStoreViewModel();
        // With the view lifecycle owner, each observer is removed when the fragment's view is
        // destroyed, so a recreated view does not get duplicate observers.
        LifecycleOwner owner = storeMapFragment.getViewLifecycleOwner();
        StoreListUpdater storesObserver = new StoreListUpdater(storeMapFragment, 0);
        LiveDataObserver storesLiveDataObserver = new LiveDataObserver(5, storesObserver);
        model.isLoading.observe(owner, storesLiveDataObserver);
        StoreDataViewModel model1 = storeMapFragment.getStoreViewModel();
        LifecycleOwner owner1 = storeMapFragment.getViewLifecycleOwner();
        LocationUpdateHandler locationHandler = new LocationUpdateHandler(storeMapFragment, this.appVersion);
        LiveDataObserver locationLiveDataObserver = new LiveDataObserver(5, locationHandler);
        model1.searchResults.observe(owner1, locationLiveDataObserver);
        StoreDataViewModel model2 = storeMapFragment.getStoreViewModel();
        LifecycleOwner owner2 = storeMapFragment.getViewLifecycleOwner();
        StoreListUpdater eventsObserver = new StoreListUpdater(storeMapFragment, 1);
        LiveDataObserver eventsLiveDataObserver = new LiveDataObserver(5, eventsObserver);
        model2.stores.observe(owner2, eventsLiveDataObserver);
    }
}
