package app.core3

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlin.math.roundToInt

/**
 * Reads of the DataStore flows (their first value: the stored config as it is now) and the
 * rounding the feed holders use for their heights.
 */
object ConfigFetcher {

        /** The flow's first value: the stored config (AppVersion, LoyaltyConfig...) as it is now. */
        @JvmStatic
        suspend fun <T> fetch(flow: Flow<T>): T = flow.first()

        /** Same as [fetch]. */
        @JvmStatic
        suspend fun <T> awaitFirst(flow: Flow<T>): T = flow.first()

        /** Same as [fetch]. */
        @JvmStatic
        suspend fun <T> firstValue(flow: Flow<T>): T = flow.first()

        /** Same as [fetch]. */
        @JvmStatic
        suspend fun <T> readFirst(flow: Flow<T>): T = flow.first()

        /** Rounds to the nearest Int (halves up), as kotlin.math.roundToInt. */
        @JvmStatic
        fun roundToInt(value: Float): Int = value.roundToInt()
}
