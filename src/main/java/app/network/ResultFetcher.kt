package app.network

import kotlinx.coroutines.withContext
import yv.i0_2

class ResultFetcher(
    val downstream: bw.f_2<Any?>,
    val manager: DataStoreManager,
    val variant: Int,
) : bw.f_2<Any?> {
    override suspend fun h(value: Any?) {
        // Variant picks the key and reader: 0 is local preferences, 1 is primary text, and any
        // other value is secondary text.
        when (variant) {
            0 -> {
                // The cast accepts null, so the reader may receive null.
                val localUserPreferences = (value as l4.g_2).a(PreferenceKeys.LocalUserPreferencesKey) as String?
                val local2 = i0_2.a
                // The read runs on i0_2.a, and emission to downstream resumes on the caller's
                // context.
                val result = withContext(local2) {
                    manager.readLocalUserPreferences(localUserPreferences)
                }
                downstream.h(result)
            }
            1 -> {
                val primaryText = (value as l4.g_2).a(PreferenceKeys.PrimaryTextKey) as String?
                val local2 = i0_2.a
                val result = withContext(local2) {
                    manager.readPrimaryText(primaryText)
                }
                downstream.h(result)
            }
            else -> {
                val secondaryText = (value as l4.g_2).a(PreferenceKeys.SecondaryTextKey) as String?
                val local2 = i0_2.a
                val result = withContext(local2) {
                    manager.readSecondaryText(secondaryText)
                }
                downstream.h(result)
            }
        }
    }
}
