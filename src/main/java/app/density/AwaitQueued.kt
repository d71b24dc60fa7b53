@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE")

package app.density

import androidx.compose.ui.input.pointer.PointerInputScope
import androidx.compose.ui.input.pointer.SuspendingPointerInputModifierNodeImpl as OnCreateAction

/** Runs [host]'s pointer input handler with [host] as its receiver. */
suspend fun awaitQueued(host: OnCreateAction) {
    // host is passed as the handler's receiver. The call returns when the handler does.
    host.pointerInputHandler(host)
}

/** Calls the node's handler (a suspending PointerInputScope block) with [scope] as its receiver. */
private suspend fun OnCreateAction.pointerInputHandler(scope: PointerInputScope) = pointerInputHandler.invoke(scope)
