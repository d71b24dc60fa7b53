/*
 * Runs an endless loop in the node's pointer event scope. It suspends for each main-pass event and
 * updates the shared ContinuationTask state and icon service.
 */
package app.density

/** Loops over events on the main pass, tracking enter (4) and exit (5) on [state]. */
suspend fun pointerLaunchCoroutine(host: ModalHolder, state: ContinuationTask) {
    (host as OnCreateAction).awaitPointerEventScope {
        var r = switchToDispatcher(EventPass.Main)
        while (true) {
            when {
                r.type.hasFlag(4) -> {
                    state.cursorInBounds = true
                    if (!state.displayBlocked) {
                        val holder = state.activeParent()
                        holder?.yieldIcon()
                        state.iconService.setIcon(state.icon)
                    }
                }
                r.type.hasFlag(5) -> {
                    val holder = state.activeParent()
                    // An exit only changes the icon if the cursor was inside: an active parent
                    // shows its icon, otherwise the icon is cleared.
                    if (state.cursorInBounds) if (holder != null) holder.showIcon() else state.iconService.setIcon(null)
                    state.cursorInBounds = false
                }
            }
            r = switchToDispatcher(EventPass.Main)
        }
    }
}
