/*
 * Fetches states near the device's current coordinates, sent as decimal strings with the query,
 * then posts the results or an error flag and clears the loading flag that DiscountFeedLoader
 * raised before launching it.
 */
package app.feed.ui

import app.api.ApiSuccessResponse
import com.torlarel.app.feed.DiscountFeedViewModel

class NearbyStoresFetcher(private val viewModel: DiscountFeedViewModel, private val query: String?) {

    suspend fun invoke() {
        val latitude = viewModel.locationManager.getLatitude()
        val longitude = viewModel.locationManager.getLongitude()
        val response = viewModel.networkDataSource.apiService.getStates(
            latitude.toString(),
            longitude.toString(),
            query
        )
        viewModel.mutableLoading.postValue(false)
        if (response is ApiSuccessResponse) {
            viewModel.mutableNearbyStores.postValue(response.body.data)
            viewModel.mutableError.postValue(false)
        }
        else {
            viewModel.mutableError.postValue(true)
        }
    }
}
