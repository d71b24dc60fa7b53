package app.login

import com.torlarel.app.model.AppVersion
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * The block that LoginFragment.onCreateView waits for: the stored app configuration, read through
 * the fragment's DataStoreManager. The continuation argument is unused (callers pass null).
 */
class AppVersionLoader(
    private val fragment: LoginFragment,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?
) : suspend (CoroutineScope) -> AppVersion? {
    override suspend fun invoke(scope: CoroutineScope): AppVersion? =
        fragment.dataStoreManager.getAppVersion()
}
