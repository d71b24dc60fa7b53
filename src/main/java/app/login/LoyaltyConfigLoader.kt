package app.login

import com.torlarel.app.model.LoyaltyConfig
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * The block that LoginFragment.onCreateView waits for: the stored loyalty configuration, read
 * through the fragment's DataStoreManager. The continuation argument is unused (callers pass null).
 */
class LoyaltyConfigLoader(
    private val fragment: LoginFragment,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?
) : suspend (CoroutineScope) -> LoyaltyConfig? {
    override suspend fun invoke(scope: CoroutineScope): LoyaltyConfig? =
        fragment.dataStoreManager.getLoyaltyConfig()
}
