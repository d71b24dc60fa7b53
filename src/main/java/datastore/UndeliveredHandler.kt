package datastore

/**
 * Told of each message left on a closed queue: the message learns that it will never be consumed.
 */
object UndeliveredHandler : (Any?, Throwable?) -> Unit {
    override fun invoke(message: Any?, cause: Throwable?) {
        (message as? QueuedMessage)?.onUndelivered(cause)
    }
}
