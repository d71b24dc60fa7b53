/*
 * Writes into the given preferences a counter one greater than the first value of the manager's
 * progress flow.
 */
package app.network

import androidx.datastore.preferences.core.MutablePreferences
import kotlinx.coroutines.flow.first

class CounterUpdater(val manager: DataStoreManager) {
    suspend fun update(emitter: MutablePreferences) {
        val progress = manager.progress
        val counterValue = (progress.first() as Number).toLong() + 1L
        emitter[PreferenceKeys.LocalCounterKey] = counterValue
    }
}
