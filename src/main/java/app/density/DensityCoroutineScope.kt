/*
 * Wraps a node's pointer-handling coroutine, lending the node's Density and parking a cancellable
 * continuation until the next event arrives. switchToDispatcher records the requested pass and
 * stores that continuation. runWithDelay arms a timer that fails the stored continuation.
 * resumeWith unregisters the scope from the host's handler list before resuming the wrapped
 * continuation.
 */
package app.density

import androidx.compose.ui.unit.Density
import app.geometry.sizeHeight
import app.geometry.sizeWidth
import app.node.layoutNodeOf
import app.render.ValueHelpers
import app.sizing.packFloats
import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine

/** `DensityCoroutineScope` — continuation that also supplies a [Density], taken from [host]. */
internal class DensityCoroutineScope(
    private val host: OnCreateAction,
    private val continuation: Continuation<Any?>,
) : Density by host, Continuation<Any?> {
    var pendingContinuation: CancellableContinuation<TaskResult>? = null
    var dispatcher: EventPass = EventPass.Main
    override val context: CoroutineContext get() = EmptyCoroutineContext

    suspend fun switchToDispatcher(value: EventPass): TaskResult = suspendCancellableCoroutine { c ->
        dispatcher = value
        pendingContinuation = c
    }

    /** `computeCenterOffset`: packs (max(0, total.width - pad.width)/2, max(...)/2) into a Long. */
    fun computeCenterOffset(): Long {
        val total = ValueHelpers.toPxOffset(layoutNodeOf(host).viewConfiguration.minimumTouchTargetSize(), host)
        val pad = host.boundsSize
        // The bounds size packs width into the high 32 bits and height into the low 32. For
        // example, a 48-wide target over a 40-wide bound gives (48-40)/2 = 4.
        val outW = maxOf(0.0f, sizeWidth(total) - (pad shr 32).toInt()) / 2.0f
        val outH = maxOf(0.0f, sizeHeight(total) - (pad and 0xFFFFFFFFL).toInt()) / 2.0f
        return packFloats(outW, outH)
    }

    /** Runs [block]; once [durationMs] has passed, the pending event wait fails with [DelayCancellation]. */
    suspend fun runWithDelay(
        durationMs: Long,
        block: suspend DensityCoroutineScope.() -> Any?,
    ): Any? {
        // A non-positive duration fails the pending wait at once, before the timer is launched.
        if (durationMs <= 0L) pendingContinuation?.resumeWith(Result.failure(DelayCancellation(durationMs)))
        val delayJob = host.getCoroutineScope().launch {
            delay(durationMs - 1)
            delay(1)
            pendingContinuation?.resumeWith(Result.failure(DelayCancellation(durationMs)))
        }
        return try {
            block()
        } finally {
            delayJob.cancel(TimerCancellation)
        }
    }

    override fun resumeWith(result: Result<Any?>) {
        // Removal holds the handler list's lock, and the scope leaves the list before its
        // continuation resumes.
        synchronized(host.pointerHandlers) { host.pointerHandlers.remove(this) }
        continuation.resumeWith(result)
    }
}
