package app.core3

import retrofit2.Call
import retrofit2.await
import kotlin.time.DurationUnit
import kotlin.time.toTimeUnit

/**
 * Awaits a Retrofit call from a coroutine, and converts a long between two duration units (as
 * the packing in DurationUtils needs).
 */
object ApiCall {

        /** Runs the call and returns its body; an HTTP error or a null body throws. */
        @JvmStatic
        suspend fun <T : Any> await(call: Call<T>): T = call.await()

        /** value in sourceUnit expressed in targetUnit (truncated; saturated at Long's bounds). */
        @JvmStatic
        fun convertUnit(value: Long, sourceUnit: DurationUnit, targetUnit: DurationUnit): Long =
                targetUnit.toTimeUnit().convert(value, sourceUnit.toTimeUnit())
}
