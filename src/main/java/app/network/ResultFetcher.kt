/*
 * Turns each incoming preferences snapshot into a read through the manager and forwards the read's
 * result to a downstream collector. The variant fixed at construction picks the key and the read:
 * 0 for local user preferences, 1 for primary text, and any other value for secondary text. Each
 * branch looks up its string, which may be null, and runs the read on the IO dispatcher before
 * emitting.
 */
package app.network

import kotlinx.coroutines.withContext
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.FlowCollector
import androidx.datastore.preferences.core.Preferences

class ResultFetcher(
    val downstream: FlowCollector<Any?>,
    val manager: DataStoreManager,
    val variant: Int,
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        when (variant) {
            0 -> {
                // A value that is not Preferences fails this cast and throws instead of reaching
                // the read.
                val localUserPreferences = (value as Preferences).get(PreferenceKeys.LocalUserPreferencesKey) as String?
                val local2 = Dispatchers.IO
                // The read runs on Dispatchers.IO, and emission to downstream resumes on the caller's
                // context.
                val result = withContext(local2) {
                    manager.readLocalUserPreferences(localUserPreferences)
                }
                downstream.emit(result)
            }
            1 -> {
                val primaryText = (value as Preferences).get(PreferenceKeys.PrimaryTextKey) as String?
                val local2 = Dispatchers.IO
                val result = withContext(local2) {
                    manager.readPrimaryText(primaryText)
                }
                downstream.emit(result)
            }
            else -> {
                val secondaryText = (value as Preferences).get(PreferenceKeys.SecondaryTextKey) as String?
                val local2 = Dispatchers.IO
                val result = withContext(local2) {
                    manager.readSecondaryText(secondaryText)
                }
                downstream.emit(result)
            }
        }
    }
}
