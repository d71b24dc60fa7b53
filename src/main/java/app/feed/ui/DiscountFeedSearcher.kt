/*
 * Posts the given params to baseUrl joined directly with location2, clears the loading flag, then
 * publishes either the returned search data or an error flag.
 */
package app.feed.ui

import app.api.ApiSuccessResponse
import com.torlarel.app.feed.DiscountFeedViewModel
import java.util.HashMap
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

class DiscountFeedSearcher(private val viewModel: DiscountFeedViewModel, private val baseUrl: String, private val location2: String, private val params: HashMap<String, String>, @Suppress("UNUSED_PARAMETER") completion: Continuation<*>? = null) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val response = viewModel.networkDataSource.apiService.postModal(baseUrl + location2, params)
        viewModel.mutableLoading.postValue(false)
        if (response is ApiSuccessResponse) {
            viewModel.mutableError.postValue(false)
            // Assigned through value rather than postValue, so the result is set at once instead
            // of being queued.
            viewModel.mutableSearch.value = response.body.data
        }
        else {
            viewModel.mutableError.postValue(true)
        }
    }
}
