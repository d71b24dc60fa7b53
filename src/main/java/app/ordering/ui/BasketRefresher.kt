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

        // Loads the basket with the given id. Other response types leave the selection state
        // untouched.
        val cartResponse = api.getBasketById(basketId)

        if (cartResponse is ApiSuccessResponse) {
            viewModel.mutableSelection.update { current ->
                current.copy(
                    data = cartResponse.body.data,
                    loading = false
                )
            }
        } else if (cartResponse is ApiErrorResponse) {
            viewModel.mutableSelection.update { current ->
                current.copy(loading = false, error = cartResponse.message.toString())
            }
        }


    }
}
