package app.density

/** Runs [host]'s pointer input handler with [host] as its receiver. */
suspend fun awaitQueued(host: OnCreateAction) {
    // host is passed as the handler's receiver. The call returns when the handler does.
    host.pointerInputHandler(host)
}
