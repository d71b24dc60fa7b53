package app.feed.ui

import com.torlarel.app.model.AppVersion
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * Reads the stored app version for DiscountFeedFragment.onCreateView, which waits for it on the io
 * dispatcher. Nullable: callers must handle a missing version.
 */
class DataStoreReadCoroutine(
    private val fragment: DiscountFeedFragment,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> AppVersion? {
    override suspend fun invoke(scope: CoroutineScope): AppVersion? =
        fragment.analyticsTracker.getAppVersion()
}
