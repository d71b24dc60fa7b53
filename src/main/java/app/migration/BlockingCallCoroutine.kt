/*
 * Runs a PollTask for this source and owner inside a coroutineScope.
 */
package app.migration

import app.density.FrameSource
import kotlinx.coroutines.coroutineScope

suspend fun FrameSource.blockingCall(owner: MigrationController) {
    coroutineScope {
        PollTask(this@blockingCall, owner).run()
    }
}
