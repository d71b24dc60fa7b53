package app.ui.widget

import com.torlarel.app.customView.RTToolbarNew
import com.torlarel.app.model.AppVersion
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * The block that RTToolbarNew.onFinishInflate waits for: reads the stored app configuration
 * through the toolbar's DataStoreManager. The continuation argument is unused (callers pass null).
 */
class ConfigLoader(
    private val toolbar: RTToolbarNew,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?
) : suspend (CoroutineScope) -> AppVersion.AppConfig? {
    override suspend fun invoke(scope: CoroutineScope): AppVersion.AppConfig? =
        toolbar.getDataStoreManager().getAppConfig()
}
