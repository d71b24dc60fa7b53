package app.network

import app.core3.r9_2

class CounterUpdater(val manager: DataStoreManager) {
    suspend fun update(emitter: l4.b_2) {
        val progress = manager.progress
        // Stores one more than the value read from progress, so 4 becomes 5.
        val counterValue = (r9_2.c(progress) as Number).toLong() + 1L
        emitter.c(PreferenceKeys.LocalCounterKey, counterValue)
    }
}
