/*
 * Loads the store map list. It picks the filters, trims the location filter when a radius is set,
 * calls getMapList, and posts the map center, the full data and the places to the view model. It
 * also records the id of the default store in pendingCount, which DefaultStoreToggler compares
 * against.
 */
package app.storemap

import app.api.ApiSuccessResponse
import app.api.ApiServiceHolder
import app.location.LocationTracker
import com.torlarel.app.store.StoreDataViewModel
import com.torlarel.app.store.models.AppliedFiltersData
import com.torlarel.app.store.models.Location
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

class StoreMapLoader(private val filters: AppliedFiltersData?, private val viewModel: StoreDataViewModel, continuation: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    // StoreDataViewModel launches this loader as the coroutine's body.
    override suspend fun invoke(scope: CoroutineScope) = load()

    suspend fun load() {
        // Precedence is the explicit argument, then the view model's applied filters, then a new
        // filter from the tracker's current coordinates.
        var applied = filters ?: viewModel.appliedFilters.value ?: AppliedFiltersData(
            (viewModel.locationManager as LocationTracker).latitude,
            (viewModel.locationManager as LocationTracker).longitude
        )
        viewModel.query = applied.filter?.location?.zip

        // With a radius set, the request keeps only the zip and store number of the applied location
        val radius = applied.filter?.location?.radius
        // The replacement location is built from viewModel.appliedFilters, not from applied. If
        // those filters are null, applied's filter becomes null.
        if (!radius.isNullOrEmpty()) {
            val location = viewModel.appliedFilters.value?.filter?.location?.copy(
                viewModel.appliedFilters.value?.filter?.location?.zip,
                null,
                viewModel.appliedFilters.value?.filter?.location?.store_number
            ) ?: Location(null, null, null)
            applied = applied.copy(filter = viewModel.appliedFilters.value?.filter?.copy(location = location))
        }

        val response = (viewModel.networkDataSource as ApiServiceHolder).apiService.getMapList(applied)
        // Cleared before the success check, so loading also stops on a failed response.
        viewModel.isLoading.setValue(false)
        if (response is ApiSuccessResponse) {
            val data = response.body.data
            // Only the first place flagged default_store is recorded. With none flagged,
            // pendingCount keeps its old value.
            data?.places?.firstOrNull { it.store.default_store }?.let { viewModel.pendingCount = it.id }
            val location = android.location.Location("currentMapCenter")
            // Missing coordinates yield a center of 0.0, 0.0.
            location.latitude = data?.latitude ?: 0.0
            location.longitude = data?.longitude ?: 0.0
            viewModel.searchResults.postValue(location)
            viewModel.loading.postValue(data)
            viewModel.stores.postValue(data?.places)
        }
    }
}
