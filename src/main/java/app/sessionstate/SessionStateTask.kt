package app.sessionstate

import app.rx.DisposableHandle

/**
 * Follows the state of the current session for one role ([kind]). [start] is called when a
 * session starts and opens [subscription]; the session's finish disposes that subscription.
 */
class SessionStateTask(@JvmField val kind: Int) {
    @JvmField
    @Volatile
    var subscription: Any? = null

    /** Opens the subscription of the started session; a subscription still open is disposed first. */
    @Synchronized
    fun start() {
        (subscription as? DisposableHandle)?.dispose()
        subscription = SessionSubscription()
    }

    private class SessionSubscription : DisposableHandle {
        @Volatile
        private var disposed = false

        override fun dispose() {
            disposed = true
        }

        override fun isDisposed(): Boolean = disposed
    }
}
