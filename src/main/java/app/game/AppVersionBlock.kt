package app.game

import com.torlarel.app.model.AppVersion
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * Reads the stored app version for GameContainerFragment.onViewCreated, which waits for it before
 * tinting the game tabs with the version's top bar theme. Null when nothing is stored.
 */
class AppVersionBlock(
    private val fragment: GameContainerFragment,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> AppVersion? {
    override suspend fun invoke(scope: CoroutineScope): AppVersion? =
        fragment.gameViewModel.getAppVersion()
}
