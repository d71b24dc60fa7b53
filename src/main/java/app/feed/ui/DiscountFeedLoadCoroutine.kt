/*
 * Runs one POST for DiscountFeedViewModel: the class forwards its captured arguments to the
 * private extension, which sends payload under the key "data" to baseUrl + endpoint and then
 * publishes loading, error and expiry state.
 */
package app.feed.ui

import app.api.ApiServiceHolder
import app.api.ApiSuccessResponse
import com.torlarel.app.feed.DiscountFeedViewModel
import com.torlarel.app.model.BaseResponse2
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

private suspend fun DiscountFeedViewModel.loadDiscountFeed(baseUrl: String, endpoint: String, payload: String) {
    val response = (networkDataSource as ApiServiceHolder).apiService.postModal(
        baseUrl + endpoint,
        hashMapOf("data" to payload)
    )
    // Loading is cleared before the outcome is checked, so it ends false on success and failure
    // alike.
    mutableLoading.value = false
    if (response is ApiSuccessResponse) {
        mutableError.value = false
        mutableExpiry.value = (response.body as BaseResponse2<*>).data
    } else {
        // Expiry is left unchanged on failure, so observers keep the previous value.
        mutableError.value = true
    }
}

/**
 * The load that DiscountFeedViewModel.submitDataRequest launches: posts the payment token
 * (payload) to the payment's action route (endpoint) under baseUrl.
 */
class DiscountFeedLoadCoroutine(
    private val viewModel: DiscountFeedViewModel,
    private val baseUrl: String,
    private val endpoint: String,
    private val payload: String,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = viewModel.loadDiscountFeed(baseUrl, endpoint, payload)
}
