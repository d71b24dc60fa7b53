package app.inbox

import app.api.ApiErrorResponse
import app.api.ApiSuccessResponse
import com.torlarel.app.inbox.InboxViewModel
import com.torlarel.app.inbox.models.Notification
import com.torlarel.app.inbox.models.NotificationsResponse
import com.torlarel.app.model.BaseResponse2
import com.torlarel.app.network.ApiResponse
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * Loads the next page of inbox messages (users/me/push_notifications, limit messages from the
 * number already shown) and appends it to the list. The unread count comes from the response's
 * stats; an empty list shows the empty state. Loading and refreshing end either way; a failure's
 * text goes to the error stream.
 */
class LoadNotificationsJob(
    private val viewModel: InboxViewModel,
    private val limit: Int,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val api = viewModel.networkDataSource.apiService
        @Suppress("UNCHECKED_CAST")
        val shown = (viewModel.mutableInbox.value as List<Notification>?) ?: emptyList()
        val response = api.getPushNotifications(limit, shown.size)
        when (response) {
            is ApiSuccessResponse -> {
                val page = response.body.data
                val all = shown + (page?.notifications ?: emptyList())
                viewModel.mutableInbox.setValue(all)
                viewModel.empty.setValue(all.isEmpty())
                page?.stats?.let { viewModel.messageCount.setValue(it.unread.toInt()) }
            }
            is ApiErrorResponse -> viewModel.error.setValue(response.message)
            else -> {}
        }
        viewModel.mutableLoading.setValue(false)
        viewModel.refreshing.setValue(false)
    }
}
