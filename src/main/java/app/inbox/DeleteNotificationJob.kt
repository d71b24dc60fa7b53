package app.inbox

import app.api.ApiErrorResponse
import app.api.ApiSuccessResponse
import com.torlarel.app.inbox.InboxViewModel
import com.torlarel.app.inbox.models.Notification
import com.torlarel.app.model.BaseResponse
import com.torlarel.app.network.ApiResponse
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * Deletes the message notificationId (DELETE users/me/push_notifications/{id}), confirmed in the
 * delete dialog (DeleteNotificationCallback). When the server has deleted it, the message at
 * position leaves the list (and the unread count, if it was unread); a failure's text goes to
 * the error stream.
 */
class DeleteNotificationJob(
    private val viewModel: InboxViewModel,
    private val notificationId: Int,
    private val position: Int,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val api = viewModel.networkDataSource.apiService
        val response = api.deletePushNotification(notificationId)
        when (response) {
            is ApiSuccessResponse -> {
                @Suppress("UNCHECKED_CAST")
                val shown = (viewModel.mutableInbox.value as List<Notification>?) ?: emptyList()
                val index = if (position in shown.indices && shown[position].id == notificationId.toString()) position
                    else shown.indexOfFirst { it.id == notificationId.toString() }
                if (index >= 0) {
                    val removed = shown[index]
                    val rest = shown.filterIndexed { i, _ -> i != index }
                    viewModel.mutableInbox.setValue(rest)
                    viewModel.empty.setValue(rest.isEmpty())
                    val count = viewModel.messageCount.value as Int?
                    if (removed.read != true && count != null && count > 0) viewModel.messageCount.setValue(count - 1)
                }
            }
            is ApiErrorResponse -> viewModel.error.setValue(response.message)
            else -> {}
        }
    }
}
