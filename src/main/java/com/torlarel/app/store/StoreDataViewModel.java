package com.torlarel.app.store;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.torlarel.app.store.models.AppliedFiltersData;
import com.torlarel.app.store.models.Place;
import com.torlarel.app.store.models.StoreMapData;

import app.location.LocationTracker;

import java.util.LinkedHashMap;
import java.util.List;

import app.api.ServiceProvider;

import app.core3.CoroutineBuilders;
import androidx.lifecycle.ViewModelKt;

import app.storemap.StoreMapLoader;

import app.event.SingleEvent;

/**
 * Each public name refers to the same object as its underscore field.
 */
public final class StoreDataViewModel extends ViewModel {
    /**
     * Null until a page is loaded.
     */
    public Integer currentPage;
    public final SingleEvent _appliedFilters;
    public final SingleEvent<AppliedFiltersData> appliedFilters;
    public final SingleEvent _searchResults;
    public final SingleEvent<android.location.Location> searchResults;
    public final SingleEvent _filters;
    public final SingleEvent<kotlin.Pair<Integer, Boolean>> filters;
    public final MutableLiveData _loading;
    public final MutableLiveData<StoreMapData> loading;
    public final MutableLiveData _selectedStore;
    public final MutableLiveData selectedStore;
    public final MutableLiveData _errorMessage;
    public final MutableLiveData errorMessage;
    public final SingleEvent _stores;
    public final SingleEvent<List<Place>> stores;

    public final ServiceProvider networkDataSource;
    public final LocationTracker locationManager;

    /**
     * A LinkedHashMap keeps stores in insertion order.
     */
    public final LinkedHashMap storeCache = new LinkedHashMap();
    public final int pageSize = 20;

    /**
     * Starts empty, so no search term has been applied yet.
     */
    public String lastSearchTerm = "";

    /** The map's loading flag: set when filters are applied, cleared when the load ends. */
    public final MutableLiveData<Boolean> isLoading = new MutableLiveData<>();
    /** Place id of the current default (go-to) store, null while none is known. */
    public Integer pendingCount;
    /** The zip of the filters of the last load. */
    public String query;
    /** The zip the screen was opened with; the first list update then keeps the camera. */
    public String initialSearchQuery;
    /** The store id the screen was opened with, null when none was requested. */
    public String initialStoreId;

    public StoreDataViewModel(ServiceProvider networkDataSource, LocationTracker locationManager) {
        super();
        this.networkDataSource = networkDataSource;
        this.locationManager = locationManager;

        this._loading = new MutableLiveData();
        this.loading = this._loading;
        this._stores = new SingleEvent();
        this.stores = this._stores;
        this._filters = new SingleEvent();
        this.filters = this._filters;
        this._errorMessage = new MutableLiveData();
        this.errorMessage = this._errorMessage;
        this._selectedStore = new MutableLiveData();
        this.selectedStore = this._selectedStore;
        this._appliedFilters = new SingleEvent();
        this.appliedFilters = this._appliedFilters;
        this._searchResults = new SingleEvent();
        this.searchResults = this._searchResults;
    }

    public final void applyFilters(AppliedFiltersData filters) {
        // Observers see the applied-filters event before the load starts.
        this.isLoading.setValue(Boolean.TRUE);
        // The loader runs in the ViewModel's scope.
        CoroutineBuilders.launch(ViewModelKt.getViewModelScope(this), null, null, new StoreMapLoader(filters, this, null), 3);
    }

    /**
     * Opens the map on the given filters (a requested store id, or filters passed in by a route;
     * null for none) and loads the stores with them. Filters passed in by a route become the
     * applied filters, as if chosen on the filter screen; a bare store id does not.
     */
    public final void selectStore(AppliedFiltersData filters) {
        this.initialStoreId = filters != null ? filters.getEntity_id() : null;
        this.initialSearchQuery = filters != null && filters.getFilter() != null
                ? filters.getFilter().getLocation().getZip() : null;
        if (filters != null && filters.getFilter() != null) {
            this._appliedFilters.setValue(filters);
        }
        applyFilters(filters);
    }
}
