/*
 * Decodes a packed long duration whose lowest bit names the stored unit and whose other bits hold
 * the amount; two reserved values stand for positive and negative infinity.
 */
package time;

import kotlin.time.DurationUnit;

public abstract class Duration implements Comparable {

    public static final int ZERO = 0;
    public static final long INFINITE = 9223372036854775807L;
    public static final long NEG_INFINITE = -9223372036854775805L;

    public static final long toMillis(long rawValue) {
        // Both reserved values are odd, so they are excluded before the bit test, or they would be
        // halved. Raw 2001 is odd and yields 2001 >> 1 = 1000 ms.
        if ((rawValue != INFINITE && rawValue != NEG_INFINITE) && ((int) rawValue & 1) == 1) {
            return rawValue >> 1;
        }
        return convertUnit(rawValue, DurationUnit.MILLISECONDS);
    }

    public static final long convertUnit(long value, DurationUnit unit) {
        long ret;

        if (value == INFINITE) {
            ret = Long.MAX_VALUE;
        } else if (value == NEG_INFINITE) {
            ret = Long.MIN_VALUE;
        } else {
            // the lowest bit tells the stored unit: 0 for nanoseconds, 1 for milliseconds
            long shifted = value >> 1;

            // Raw 2000 holds 1000 ns; converting it to milliseconds truncates to 0.
            ret = unit.getTimeUnit$kotlin_stdlib().convert(shifted, (((int) value & 1) == 0 ? DurationUnit.NANOSECONDS : DurationUnit.MILLISECONDS).getTimeUnit$kotlin_stdlib());
        }

        return ret;
    }
}
