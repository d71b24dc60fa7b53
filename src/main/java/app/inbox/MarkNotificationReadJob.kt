package app.inbox

import com.torlarel.app.inbox.InboxViewModel
import com.torlarel.app.model.BaseResponse
import com.torlarel.app.network.ApiResponse
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * Marks the opened message notificationId read on the server (PUT users/me/push_notifications/{id}
 * with read=true), started from NotificationClickListener after the row shows it read. The
 * unread count is not touched here: the row may have been read already, and the next inbox load
 * brings the server's count.
 */
class MarkNotificationReadJob(
    private val viewModel: InboxViewModel,
    private val notificationId: Int,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val api = viewModel.networkDataSource.apiService
        api.updatePushNotification(notificationId, true)
    }
}
