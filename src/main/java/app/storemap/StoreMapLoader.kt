package app.storemap

import app.api.ApiSuccessResponse
import app.api.ApiServiceHolder
import app.location.LocationTracker
import com.torlarel.app.store.StoreDataViewModel
import com.torlarel.app.store.models.AppliedFiltersData
import com.torlarel.app.store.models.Location

class StoreMapLoader(private val filters: AppliedFiltersData?, private val viewModel: StoreDataViewModel) {
    suspend fun load() {
        // Explicit filters come first, then the view model's applied filters, then a new filter at
        // the tracker's current coordinates.
        var applied = filters ?: viewModel.appliedFilters.d() ?: AppliedFiltersData(
            (viewModel.locationManager as LocationTracker).latitude,
            (viewModel.locationManager as LocationTracker).longitude
        )
        viewModel.query = applied.filter?.location?.zip

        // With a radius set, the request keeps only the zip and store number of the applied location
        val radius = applied.filter?.location?.radius
        // Radius is a string, and both null and empty count as unset.
        if (!radius.isNullOrEmpty()) {
            // This is rebuilt from the view model's applied filters, even when filters was passed
            // in. If those have no filter, the request's filter becomes null.
            val location = viewModel.appliedFilters.d()?.filter?.location?.copy(
                viewModel.appliedFilters.d()?.filter?.location?.zip,
                null,
                viewModel.appliedFilters.d()?.filter?.location?.store_number
            ) ?: Location(null, null, null)
            applied = applied.copy(filter = viewModel.appliedFilters.d()?.filter?.copy(location = location))
        }

        val response = (viewModel.networkDataSource as ApiServiceHolder).apiService.getMapList(applied)
        // Loading is cleared before the response is checked, so failed requests also clear it.
        viewModel.isLoading.j(false)
        if (response is ApiSuccessResponse) {
            val data = response.body.data
            // pendingCount records the current default place, and DefaultStoreToggler compares
            // against it.
            data?.places?.firstOrNull { it.store.default_store }?.let { viewModel.pendingCount = it.id }
            val location = android.location.Location("currentMapCenter")
            // A missing map center falls back to 0.0, 0.0.
            location.latitude = data?.latitude ?: 0.0
            location.longitude = data?.longitude ?: 0.0
            viewModel.searchResults.k(location)
            viewModel.loading.k(data)
            viewModel.stores.k(data?.places)
        }
    }
}
