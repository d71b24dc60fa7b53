package app.storemap

import app.api.ApiSuccessResponse
import app.api.ApiServiceHolder
import com.torlarel.app.store.StoreDataViewModel

class PlaceStatusUpdater(private val viewModel: StoreDataViewModel, private val placeId: Int, private val isDefault: Boolean) {
    suspend fun update() {
        (viewModel.networkDataSource as ApiServiceHolder).apiService.setFavoriteStoreAsync(placeId, isDefault).let {
            // On failure the opposite of isDefault is published, so observers revert to the
            // earlier state.
            viewModel.filters.k(Pair(placeId, if (it !is ApiSuccessResponse) !isDefault else isDefault))
        }
    }
}
