package widget

import com.torlarel.app.customView.RTToolbar
import com.torlarel.app.model.AppVersion
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * The block that RTToolbar.onFinishInflate runs blocking: reads the stored app configuration
 * through the toolbar's DataStoreManager. The continuation argument is unused (callers pass null).
 */
class TaskResult(
    private val toolbar: RTToolbar,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?
) : suspend (CoroutineScope) -> AppVersion.AppConfig? {
    override suspend fun invoke(scope: CoroutineScope): AppVersion.AppConfig? =
        toolbar.getDataStoreManager().getAppConfig()
}
