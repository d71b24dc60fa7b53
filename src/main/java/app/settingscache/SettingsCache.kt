package app.settingscache

import spantracking.SpanTracker
import tasks.TaskCompletionSource
import java.util.concurrent.ConcurrentHashMap

/**
 * The service locator's tracker cache (held weakly): keeps, per session, whether its spans were
 * stored and how many were dropped over the limit.
 */
class SettingsCache : SpanTracker, TaskCompletionSource, networklogs.NetworkLogCache {
    private val storedSessions: MutableSet<String> = ConcurrentHashMap.newKeySet()
    private val droppedBySession = ConcurrentHashMap<String, Int>()

    override fun onSpansStored(sessionId: String?) {
        if (sessionId != null) {
            storedSessions.add(sessionId)
        }
    }

    override fun onSpansDropped(count: Int, sessionId: String?) {
        if (sessionId != null && count > 0) {
            droppedBySession.merge(sessionId, count, Int::plus)
        }
    }

    /** Forgets the stored and dropped counts of every session (the stored logs were deleted). */
    override fun clear() {
        storedSessions.clear()
        droppedBySession.clear()
    }
}
