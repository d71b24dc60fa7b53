package app.feed.ui

import app.api.ApiServiceHolder
import app.api.ApiSuccessResponse
import com.torlarel.app.feed.DiscountFeedViewModel
import com.torlarel.app.model.BaseResponse2

/**
 * Loading is cleared whichever way the request ends, so failures also stop the spinner.
 */
private suspend fun DiscountFeedViewModel.loadDiscountFeed(baseUrl: String, endpoint: String, payload: String) {
    val response = (networkDataSource as ApiServiceHolder).apiService.fetch(
        baseUrl + endpoint,
        hashMapOf("data" to payload)
    )
    mutableLoading.value = false
    if (response is ApiSuccessResponse) {
        mutableError.value = false
        mutableExpiry.value = (response.body as BaseResponse2).data
    } else {
        mutableError.value = true
    }
}
