/*
 * Fetches the current order basket and folds the answer into the view model's basket state. A
 * success replaces the data but keeps the earlier error. An error response keeps the earlier data
 * and stores the message. Both turn loading off; any other response type leaves the state alone.
 */
package app.ordering.ui

import app.api.ApiErrorResponse
import app.api.ApiServiceHolder
import app.api.ApiSuccessResponse
import com.torlarel.app.ordering.OrderingViewModel
import kotlinx.coroutines.flow.update

class BasketLoader(
    private val viewModel: OrderingViewModel
) {
    suspend fun run() {
        // The cast throws if the network source is not an ApiServiceHolder, and it does so before
        // any request goes out.
        val api = (viewModel.networkDataSource as ApiServiceHolder).apiService

        val cartResponse = api.getOrderBasket()

        if (cartResponse is ApiSuccessResponse) {
            // update may rerun this lambda when the state changes concurrently, so it must stay
            // free of side effects.
            viewModel.mutableSelection.update { current ->
                // The state is the Java OrderBasketUiState: a copy with the new data, loading off.
                OrderBasketUiState(cartResponse.body.data, false, (current as OrderBasketUiState).error)
            }
        } else if (cartResponse is ApiErrorResponse) {
            viewModel.mutableSelection.update { current ->
                OrderBasketUiState((current as OrderBasketUiState).data, false, cartResponse.message.toString())
            }
        }


    }
}
