/*
 * Fetches a model id, then between owner.beginPoll and endPoll re-reads snapshots on the Main
 * dispatcher until no active item matches that id.
 */
package app.migration

import app.density.DensityCoroutineScope
import app.density.DensityUtils
import app.density.Dispatcher
import app.density.StateRepository

suspend fun DensityCoroutineScope.pollStatus(owner: MigrationController) {
    val modelId = StateRepository.fetchState(this, 3).id
    owner.beginPoll()
    var snapshot = switchToDispatcher(Dispatcher.Main)
    // An empty item list ends the loop at once.
    while (snapshot.items.any { DensityUtils.matches(it.id, modelId) && it.active }) {
        snapshot = switchToDispatcher(Dispatcher.Main)
    }
    owner.endPoll()
}
