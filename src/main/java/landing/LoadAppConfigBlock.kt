package landing

import com.torlarel.app.login.v3.LoginLandingFragment
import com.torlarel.app.model.AppVersion
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.first
import kotlin.coroutines.Continuation

/**
 * Reads the stored app config for the login landing screen, which blocks on it before binding its
 * texts. Gives null when no version is stored yet.
 */
class LoadAppConfigBlock(
    private val fragment: LoginLandingFragment,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> AppVersion.AppConfig? {

    override suspend fun invoke(scope: CoroutineScope): AppVersion.AppConfig? =
        fragment.viewModel.appVersion.first()?.appConfig
}
