/*
 * Toggles a place as the default store. It sends setDefaultStore with the place id, or with null
 * when the place is already the default. Only after a successful response does it flip the local
 * flags, and it records the place id in viewModel.pendingCount, which marks the current default. A
 * failed response changes nothing.
 */
package app.storemap

import app.api.ApiSuccessResponse
import app.api.ApiServiceHolder
import com.torlarel.app.store.StoreDataViewModel
import com.torlarel.app.store.models.Place
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

class DefaultStoreToggler(private val viewModel: StoreDataViewModel, private val place: Place, continuation: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    // ActionClickListener launches this as the coroutine's body.
    override suspend fun invoke(scope: CoroutineScope) = toggle()

    suspend fun toggle() {
        (viewModel.networkDataSource as ApiServiceHolder).apiService.setDefaultStore(if (place.store.default_store) null else place.id.toString()).also {
            if (it is ApiSuccessResponse) {
                // Finds the place currently recorded as the default, whose id matches
                // pendingCount. With no pendingCount, store is null.
                val store = viewModel.stores.value?.firstOrNull { candidate ->
                    viewModel.pendingCount?.let { memoryBlock -> memoryBlock == candidate.id } == true
                }?.store
                // When a different place becomes the default, the old default's flag is cleared so
                // that at most one place is marked. Toggling the same place only flips its own
                // flag.
                if (place.id != viewModel.pendingCount) {
                    place.store.default_store = !place.store.default_store
                    store?.default_store = false
                } else place.store.default_store = !place.store.default_store
                // Set even when the place was just unset, so pendingCount can name a place that is
                // no longer the default.
                viewModel.pendingCount = place.id
            }
        }
    }
}
