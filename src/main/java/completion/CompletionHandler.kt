package completion

import app.dispatch4.TaggedDispatcher
import datastore.UndeliveredHandler
import kotlinx.coroutines.channels.Channel
import scope.ScopeCallback

/**
 * Run when the scope of a message-queue dispatcher (kind 9) completes: the callback is told, the
 * queue (the dispatcher's store) is closed with the same cause, and every message still on it is
 * handed to the undelivered handler.
 */
class CompletionHandler(
    private val callback: ScopeCallback,
    private val actor: TaggedDispatcher,
    private val undelivered: UndeliveredHandler,
    @Suppress("UNUSED_PARAMETER") kind: Int,
) : (Throwable?) -> Unit {
    override fun invoke(cause: Throwable?) {
        callback.onComplete(cause)
        @Suppress("UNCHECKED_CAST")
        val queue = actor.store as Channel<Any?>
        queue.close(cause)
        while (true) {
            val message = queue.tryReceive().getOrNull() ?: break
            undelivered(message, cause)
        }
    }
}
