/*
 * Lists store directory entries in one of two modes chosen by storeType, nearby search or
 * favorites, and keeps that list in step with a map host. onCreateView builds the adapter over the
 * shared stores list, then starts a nearby search or a favorites request; the replies go to
 * SwitchResponseHandler and StoreDirectoriesCallback. updateFavorite and highlightStore change
 * entries in stores and then notify the adapter. highlightStore also restyles markers and moves
 * the camera on the host, which must be a StoreDetailFragment2. Hilt injects the location tracker
 * and API client on attach, before onCreateView uses them.
 */
package com.torlarel.app.fragment;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.good2go.app.R;
import com.google.android.gms.maps.model.LatLng;
import com.torlarel.app.activity.SwitchResponseHandler;
import com.torlarel.app.model.StoreDirectory;

import app.adapter.StoreDirectoryAdapter;
import app.api.ApiClient;
import androidx.core.content.ContextCompat;
import dagger.hilt.internal.GeneratedComponentManager;
import app.crashes.CrashHelper;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import android.content.ContextWrapper;
import app.injection.FragmentComponentImpl;
import app.injection.SingletonComponentImpl;
import retrofit2.Call;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import app.location.LocationTracker;
import com.google.android.gms.maps.model.Marker;
import scroll.GasListListener;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import app.ui.AppPreferences;
import app.ui.AppDialogs;

import java.util.ArrayList;
import java.util.List;

/**
 * Displays a list of stores, either the nearby stores or the user's favorites.
 */
public class StoreListFragment extends androidx.fragment.app.Fragment implements GeneratedComponentManager {

    public static final int INITIAL_OFFSET = 0;

    /**
     * Hilt state: a lazily built context wrapper, a flag from the getContext fix, a volatile
     * component manager created under componentLock, and a once-only injection guard.
     */
    public ContextWrapper componentContext;
    public boolean contextEnabled;
    public volatile FragmentComponentManager generatedComponent;
    public final Object componentLock = new Object();
    public boolean injected = false;

    public StoreDirectoryAdapter storeAdapter;
    public LinearLayoutManager layoutManager;
    public RecyclerView recyclerView;
    public TextView emptyText;

    /**
     * Filled by inject; its latitude and longitude are sent with every store request.
     */
    public LocationTracker locationTracker;

    public ApiClient storeRepository;

    /**
     * Passed unchanged to the adapter.
     */
    public StoreListCallbacks storeService;
    public boolean firstLoad;
    public String searchQuery;
    /**
     * Boxed Boolean handed to the adapter; it stays null until something sets it.
     */
    public Boolean showDistance;
    /**
     * Handed to the adapter, to the host's onNearbyLoaded and out through getStores; every read
     * casts its elements to StoreDirectory.
     */
    public ArrayList stores = new ArrayList();
    /**
     * Compared case-insensitively with "Nearby" and "Favorites"; with the empty default,
     * onCreateView takes the favorites path.
     */
    public String storeType = "";
    /**
     * Cast to StoreDetailFragment2 in onCreateView, in the store navigator and in highlightStore,
     * so it must be that type before any of them runs.
     */
    public StoreListCallbacks host;
    public StoreListCallbacks locationClient;

    @Override
    public final Context getContext() {
        // Returns null only when there is no base context and the fix flag is false; otherwise the
        // Hilt wrapper is created on demand and returned.
        if (super.getContext() == null && !contextEnabled) {
            return null;
        } else {
            ensureComponentContext();
            return componentContext;
        }
    }

    public final void ensureComponentContext() {
        if (componentContext == null) {
            componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            contextEnabled = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    /**
     * Runs at most once and pulls the tracker and API client straight from the singleton
     * component's providers.
     */
    public final void inject() {
        if (!injected) {
            injected = true;
            SingletonComponentImpl singletonComponent =
                    ((FragmentComponentImpl) (StoreListFragment_GeneratedInjector) generatedComponent()).singletonComponent;
            locationTracker = (LocationTracker) singletonComponent.contextBoundProvider.get();
            storeRepository = (ApiClient) singletonComponent.rtServiceEndpointProvider.get();
        }
    }

    @Override
    public final androidx.lifecycle.ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        // Make sure the ContextWrapper is not being misused.
        Preconditions.checkState(
                componentContext == null || FragmentComponentManager.findActivity(componentContext) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments"
                        + " should not be retained.");
        // After the check rejects reattaching to a different activity, the wrapper is built and
        // injection runs, only on the first attach.
        ensureComponentContext();
        inject();
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureComponentContext();
        inject();
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Cloning with a Hilt wrapper makes views inflated here resolve against the fragment
        // component.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

        @Override
        public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            View view = inflater.inflate(R.layout.fragment_store, container, false);
            recyclerView = view.findViewById(R.id.recycler_view_stores);
            emptyText = (TextView)view.findViewById(R.id.tv_error);
            // The permission result drives both the prompt below and the adapter's first argument.
            int locationPermissionGranted = ContextCompat.checkSelfPermission(getContext(), android.Manifest.permission.ACCESS_FINE_LOCATION);
            // Without fine location in nearby mode, the empty text asks for a location instead of
            // listing stores.
            if(locationPermissionGranted != PackageManager.PERMISSION_GRANTED && this.storeType.equalsIgnoreCase("Nearby")){
                emptyText.setText("Enter your location to display the nearest stores in the area.");
                emptyText.setVisibility(View.VISIBLE);
            }
            recyclerView.setHasFixedSize(true);
            getActivity();
            this.layoutManager = new LinearLayoutManager(getActivity());
            this.storeAdapter = new StoreDirectoryAdapter(locationPermissionGranted == PackageManager.PERMISSION_GRANTED, this.stores, storeService, locationTracker, showDistance, (ContextWrapper) getContext());
            // Tapping a store highlights it by its latitude and longitude strings parsed as
            // doubles, then opens its details on the host; a non-numeric coordinate throws
            // NumberFormatException.
            this.storeAdapter.storeNavigator = directory -> { highlightStore(new LatLng(Double.parseDouble(directory.getStoreData().getLatitude()), Double.parseDouble(directory.getStoreData().getLongitude()))); ((StoreDetailFragment2) host).showStoreDetails(directory.getStoreData()); };
    recyclerView.setLayoutManager(this.layoutManager);
    recyclerView.setAdapter(this.storeAdapter);
    recyclerView.addOnScrollListener(new GasListListener(2, this));

    // Clearing before loading means every view creation starts from an empty list, so the request
    // offset below is 0.
    this.stores.clear();

    if(this.storeType.equalsIgnoreCase("Nearby")){
        if(locationPermissionGranted == PackageManager.PERMISSION_GRANTED){
            // Empty criteria, type 0 and no brand or service filter request the unfiltered nearby
            // list.
            this.searchStores("",0, "","");
        }else{
            // Without permission, no request is made and the host receives the just-cleared empty
            // list.
            StoreDetailFragment2 nearbyMapFragment = ((StoreDetailFragment2)host);
            ArrayList nearbyStores = this.stores;
            nearbyMapFragment.onNearbyLoaded(nearbyStores);
        }

    }else{
        // Any storeType other than Nearby, including the empty default, loads favorites.
        loadFavoriteStores();
    }

    return view;
}

    public final void searchStores(String searchCriteria, int searchType, String brand, String service) {
        this.stores.clear();
        // The loader dialog is passed to the response handler together with this fragment and kind
        // 14.
        Dialog loadingMsg = AppDialogs.showLoaderDialog(getActivity());

        // Notifying after the clear makes the adapter drop the old rows while the request runs.
        storeAdapter.notifyDataSetChanged();

    // The offset argument is stores.size(), which is 0 right after the clear, so each search
    // starts from the first result; the coordinates are cast from double to float.
    Call call1 = ApiClient.getService()
            .lookupStores((float)locationTracker.getLatitude(),
                    (float)locationTracker.getLongitude(),
                    30,
                    this.stores.size(),
                    searchCriteria, brand, service, searchType, false, searchQuery);

    call1.enqueue(new SwitchResponseHandler(StoreListFragment.this,14, loadingMsg));

}

    /**
     * Requests favorites near the tracked position with offset stores.size(); no loader dialog is
     * shown, and StoreDirectoriesCallback kind 1 handles the reply.
     */
    public final void loadFavoriteStores(){
        final Call callService = ApiClient.getService().getFavoriteStores(
                (float)locationTracker.getLatitude(),
                (float)locationTracker.getLongitude(),
                 30,
                this.stores.size(),
                "", "", "", 0);

        callService.enqueue(new StoreDirectoriesCallback(this, 1));
    }


    /**
     * Keeps the list in step with a like toggle. In a non-favorites list, an unlike only clears
     * the matching entry's liked flag and a like does nothing. In the favorites list, a like
     * inserts the store at the top, an unlike removes it, and the empty-favorites preference is
     * updated to match.
     */
    public final void updateFavorite(StoreDirectory store, boolean isFavorite){
        if(!isFavorite) {
            if(!storeType.equalsIgnoreCase("Favorites")){

                // The null check on index 0 guards the fallback below, which reads that entry when
                // no id matches.
                if(this.stores.size()>0 && this.stores.get(0) != null){
                    int position;
                    for(position=0; position<this.stores.size(); position++){
                        if(((StoreDirectory)this.stores.get(position)).getStoreData().getId()==store.getStoreData().getId()) {
                            break;
                        }
                    }
                    // falls back to the first store when no match was found
                    if(position>=this.stores.size()) position = 0;
                    ((StoreDirectory)this.stores.get(position)).getStoreData().setLiked(false);
                    this.storeAdapter.notifyDataSetChanged();
                }
                return;
            }

            // Only the first entry with a matching id is removed; e.g. [A, B] after unliking A
            // becomes [B], and the preference is set false below.
            for (int position = 0; position < this.stores.size(); position++) {
                if (((StoreDirectory) this.stores.get(position)).getStoreData().getId() == store.getStoreData().getId()) {
                    this.stores.remove(position);
                    break;
                }
            }

            this.storeAdapter.notifyDataSetChanged();

            // When the last favorite goes, e.g. [B] after unliking B, the empty message is shown,
            // the preference is set true and the method returns before the reset below.
            if(this.stores.size()==0){
                this.emptyText.setVisibility(View.VISIBLE);
                this.emptyText.setText("You haven't favorited any stores yet. Tap the heart icon next to a store to add it to your list!");
                AppPreferences.setEmptyFavorites(true);
                return;
            }
        }else{
            if(!storeType.equalsIgnoreCase("Favorites")) return;

            store.getStoreData().setLiked(true);
            // A newly liked store goes first, the list is made visible and the empty text hidden.
            this.stores.add(0, store);
            this.storeAdapter.notifyDataSetChanged();
            this.recyclerView.setVisibility(View.VISIBLE);
            this.emptyText.setVisibility(View.GONE);
        }

        // Reached when a favorite was removed and others remain, or when a favorite was added.
        AppPreferences.setEmptyFavorites(false);
    }

    /**
     * Marks the store at the given coordinates as selected and scrolls the list to it; when the
     * host map is ready, it also swaps marker icons and centers the camera there.
     */
    public final void highlightStore(LatLng store){
        // An empty list or a null first entry stops here with nothing changed.
        if(this.stores.size()<=0 || this.stores.get(0) == null) return;

        int storePosition = 0;
        // Clears only the first selected entry it finds.
        for(int i=0; i<this.stores.size(); i++){
            if(((StoreDirectory)this.stores.get(i)).getStoreData().isSelected()){
                ((StoreDirectory)this.stores.get(i)).getStoreData().setSelected(false);
                break;
            }
        }

        if ( store != null ) {
            double storeLongitude = store.longitude;
            // Entries are matched by parsed longitude against store.longitude, and the first equal
            // one is marked selected.
            for(storePosition=0; storePosition<this.stores.size(); storePosition++){
                if(Double.parseDouble(((StoreDirectory)this.stores.get(storePosition)).getStoreData().getLongitude())==storeLongitude
                && Double.parseDouble(((StoreDirectory)this.stores.get(storePosition)).getStoreData().getLongitude())==storeLongitude){
                    ((StoreDirectory)this.stores.get(storePosition)).getStoreData().setSelected(true);
                    break;
                }
            }
            // If nothing matched, the scroll target and the store whose icon is used fall back to
            // index 0, which is not marked selected.
            if(storePosition>=this.stores.size()) storePosition = 0;

            StoreDetailFragment2 nearbyMapFragment = (StoreDetailFragment2)host;
            StoreDirectory selectedStore = (StoreDirectory)this.stores.get(storePosition);
            boolean isFavoriteType = storeType.equalsIgnoreCase("Favorites");
            // Map work runs only when the host has a map and navigatorMapEnabled is true;
            // otherwise only the list is updated.
            if ( nearbyMapFragment.googleMap != null && nearbyMapFragment.navigatorMapEnabled ) {
                // reset the icon so that the store last clicked no longer appears highlighted
                if(nearbyMapFragment.selectedMarker!=null){ nearbyMapFragment.selectedMarker.setIcon(nearbyMapFragment.selectedItem);}

                Marker matchedMarker = null;
                // Favorites mode searches favoriteMarkers and any other mode nearbyMarkers, for a
                // marker at exactly the given latitude and longitude.
                for (Object item : isFavoriteType ? nearbyMapFragment.favoriteMarkers : nearbyMapFragment.nearbyMarkers) {
                    Marker marker = (Marker) item;
                    if(marker.getPosition().latitude==store.latitude && marker.getPosition().longitude==storeLongitude){
                        matchedMarker=marker; break;
                    }
                }

        // On a match, the marker gets the selected icon and the navigate button appears if
        // location permission was granted. The marker and its default icon are remembered so the
        // next call can restore it.
        if(matchedMarker!=null){
            matchedMarker.setIcon(BitmapDescriptorFactory.fromBitmap(selectedStore.getStoreData().getSelectedIcon()));

            if(nearbyMapFragment.locationPermission== PackageManager.PERMISSION_GRANTED){
                nearbyMapFragment.navigateButton.setVisibility(View.VISIBLE);
            }
            nearbyMapFragment.selectedMarker=matchedMarker;
            nearbyMapFragment.selectedItem=BitmapDescriptorFactory.fromBitmap(selectedStore.getStoreData().getDefaultIcon());
        }

                // The camera moves to the coordinates even when no marker matched.
                nearbyMapFragment.googleMap.moveCamera(CrashHelper.newLatLng(store));
            }
        }
        // When store is null, no entry is selected and storePosition stays 0, so the list scrolls
        // to the top.
        this.storeAdapter.notifyDataSetChanged();
        this.recyclerView.scrollToPosition(storePosition);
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked creation under componentLock; the volatile field publishes the manager
        // once built.
        if (generatedComponent == null) {
            synchronized (componentLock) {
                if (generatedComponent == null) {
                    generatedComponent = new FragmentComponentManager(this);
                }
            }
        }
        return generatedComponent.generatedComponent();
    }

    /**
     * Recreates the list if the field was null, then returns the field itself, so callers change
     * the same list this fragment reads.
     */
    public final List getStores() {
        if (this.stores == null) {
            this.stores = new ArrayList();
        }
        return this.stores;
    }
}
