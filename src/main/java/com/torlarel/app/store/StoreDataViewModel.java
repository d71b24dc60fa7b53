package com.torlarel.app.store;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.torlarel.app.store.models.AppliedFiltersData;

import app.location.LocationTracker;

import java.util.LinkedHashMap;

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
    public final SingleEvent appliedFilters;
    public final SingleEvent _searchResults;
    public final SingleEvent searchResults;
    public final SingleEvent _filters;
    public final SingleEvent filters;
    public final MutableLiveData _loading;
    public final MutableLiveData loading;
    public final MutableLiveData _selectedStore;
    public final MutableLiveData selectedStore;
    public final MutableLiveData _errorMessage;
    public final MutableLiveData errorMessage;
    public final SingleEvent _stores;
    public final SingleEvent stores;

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
        this._appliedFilters.setValue(Boolean.TRUE);
        // The loader runs in the ViewModel's scope.
        CoroutineBuilders.launch(ViewModelKt.getViewModelScope(this), null, null, new StoreMapLoader(filters, this, null), 3);
    }
}
