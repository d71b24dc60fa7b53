/*
 * Loads the receipt for one basket id and writes it into the same basket state that BasketLoader
 * fills, so whichever of them finishes last sets the shown data. A success keeps the previous
 * error. A failure keeps the previous data and records the message.
 */
package app.ordering.ui

import app.api.ApiErrorResponse
import app.api.ApiServiceHolder
import app.api.ApiSuccessResponse
import com.torlarel.app.ordering.OrderingViewModel
import kotlinx.coroutines.flow.update

class BasketRefresher(
    private val viewModel: OrderingViewModel,
    private val basketId : String) {
    suspend fun run() {
        val api = (viewModel.networkDataSource as ApiServiceHolder).apiService

        // basketId is passed as given; nothing here checks it for being empty.
        val cartResponse = api.getOrderReceipt(basketId)

        if (cartResponse is ApiSuccessResponse) {
            viewModel.mutableSelection.update { current ->
                // The state is the Java OrderBasketUiState: a copy with the new data, loading off.
                OrderBasketUiState(cartResponse.body.data, false, (current as OrderBasketUiState).error)
            }
        } else if (cartResponse is ApiErrorResponse) {
            // Keeping the old data lets the screen still show the last good basket next to the
            // error.
            viewModel.mutableSelection.update { current ->
                OrderBasketUiState((current as OrderBasketUiState).data, false, cartResponse.message.toString())
            }
        }


    }
}
