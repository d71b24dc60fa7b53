package app.game

import com.torlarel.app.model.AppVersion
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * Reads the stored app config for GameFragment.onViewCreated, which waits for it before applying
 * the game's image, button text and description. Null when no app version is stored.
 */
class TaskSuccessListener(
    private val fragment: GameFragment,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> AppVersion.AppConfig? {
    override suspend fun invoke(scope: CoroutineScope): AppVersion.AppConfig? =
        fragment.rewardsAdapter.getAppConfig()
}
