/*
 * Sends a place's favorite status to the API and posts a (placeId, status) pair to
 * viewModel.filters for observers.
 */
package app.storemap

import app.api.ApiSuccessResponse
import app.api.ApiServiceHolder
import com.torlarel.app.store.StoreDataViewModel
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

class PlaceStatusUpdater(private val viewModel: StoreDataViewModel, private val placeId: Int, private val isDefault: Boolean, continuation: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    // PlaceClickListener launches this as the coroutine's body.
    override suspend fun invoke(scope: CoroutineScope) = update()

    suspend fun update() {
        (viewModel.networkDataSource as ApiServiceHolder).apiService.setFavoriteStoreAsync(placeId, isDefault).let {
            // On success, the requested isDefault is posted. On failure, its negation is posted: a
            // request for true that fails posts (placeId, false).
            viewModel.filters.postValue(Pair(placeId, if (it !is ApiSuccessResponse) !isDefault else isDefault))
        }
    }
}
