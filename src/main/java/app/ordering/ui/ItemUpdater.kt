/*
 * Sends a JSON request body for an item, using the edit endpoint when forceRefresh is set and the
 * post endpoint otherwise. The result goes into the item state: on success the response status, on
 * failure the error message. Both paths set loading and forceRefresh to false.
 */
package app.ordering.ui

import app.api.ApiErrorResponse
import app.api.ApiServiceHolder
import app.api.ApiSuccessResponse
import com.google.gson.JsonObject as BarcodeSections
import com.torlarel.app.ordering.OrderingViewModel
import kotlinx.coroutines.flow.update

class ItemUpdater(
    private val forceRefresh: Boolean,
    private val viewModel: OrderingViewModel,
    private val itemId: String,
    private val request: BarcodeSections) {
    suspend fun run() {
        val api = (viewModel.networkDataSource as ApiServiceHolder).apiService

        // The same forceRefresh flag that chose the edit fetch in ItemSectionsLoader chooses the
        // edit update here.
        val updateItem = when (forceRefresh) {
            true -> api.updateOrderItemEdit(itemId, request)
            else -> api.postOrderItem(itemId, request)
        }

        // Both branches write through this one flow, so each update works on the latest state.
        val currentState = viewModel.mutableState

        if (updateItem is ApiSuccessResponse) {
            currentState.update { current ->
                // OrderItemUiState.copy keeps the fields whose mask bit is set: all but loading (8)
                // and postData (64).
                OrderItemUiState.copy(current as OrderItemUiState, null, null, null, false, false, null, updateItem.body.responseStatus, 55)
            }
        } else if (updateItem is ApiErrorResponse) {
            currentState.update { current ->
                // All but loading (8) and error (32) are kept.
                OrderItemUiState.copy(current as OrderItemUiState, null, null, null, false, false, updateItem.message.toString(), null, 87)
            }
        }
    }
}
