package app.core3

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import java.math.BigDecimal
import java.math.RoundingMode
import kotlin.math.roundToInt

/**
 * Reads of the DataStore flows (their first value: the stored config as it is now), the rounding
 * the feed holders use for their heights, and the price text of a payment request.
 */
object ConfigFetcher {

        /** The flow's first value: the stored config (AppVersion, LoyaltyConfig...) as it is now. */
        @JvmStatic
        suspend fun <T> fetch(flow: Flow<T>): T = flow.first()

        /** Rounds to the nearest Int (halves up), as kotlin.math.roundToInt. */
        @JvmStatic
        fun roundToInt(value: Float): Int = value.roundToInt()

        /** A price in cents as the payment request's text, two decimals: 500 gives "5.00". */
        @JvmStatic
        fun formatCents(cents: Long): String =
                BigDecimal(cents).divide(BigDecimal(100)).setScale(2, RoundingMode.HALF_EVEN).toString()
}
