package app.network

import java.io.IOException

class IoRetryCollector(
    val maxRetries: Int,
) {

    suspend fun createRetry(
        collector: bw.f_2<Any?>,
        cause: Throwable,
    ) {
        // Only IO failures are recovered, by emitting a fresh value
        if (cause !is IOException) {
            // Non-IO causes propagate unchanged, ending the flow with that error.
            throw cause
        }
        collector.h(gr.a_2.k())
    }
}
