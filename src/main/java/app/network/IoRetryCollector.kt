package app.network

import java.io.IOException

class IoRetryCollector(
    val maxRetries: Int,
) {

    suspend fun createRetry(
        collector: kotlinx.coroutines.flow.FlowCollector<Any?>,
        cause: Throwable,
    ) {
        // Only IO failures are recovered, by emitting a fresh value
        if (cause !is IOException) {
            // Non-IO causes propagate unchanged, ending the flow with that error.
            throw cause
        }
        collector.emit(androidx.datastore.preferences.core.emptyPreferences())
    }
}
