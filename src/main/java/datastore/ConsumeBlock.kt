package datastore

import app.dispatch4.TaggedDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.ReceiveChannel
import kotlinx.coroutines.ensureActive
import java.util.concurrent.atomic.AtomicInteger
import kotlin.coroutines.Continuation

/**
 * The consumer coroutine of a message-queue dispatcher (kind 9): takes messages off its queue
 * (store) and hands them to its consumer (config) until the count of queued messages (handler)
 * drops to zero; the next offer starts a new one. It stops when the scope is cancelled.
 */
class ConsumeBlock(
    private val actor: TaggedDispatcher,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        @Suppress("UNCHECKED_CAST")
        val queue = actor.store as ReceiveChannel<QueuedMessage>
        val remaining = actor.handler as AtomicInteger
        val consumer = actor.config as MessageConsumer
        do {
            scope.ensureActive()
            consumer.consume(queue.receive())
        } while (remaining.decrementAndGet() != 0)
    }
}
