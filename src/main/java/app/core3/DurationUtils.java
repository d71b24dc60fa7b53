/*
 * Two extension-style helpers. One finds an index in a line table's sorted offsets by binary
 * search. The other packs a length of time in a given unit into one long, using the lowest bit to
 * flag nanosecond or millisecond storage.
 */
package app.core3;

import app.reactive.NullChecks;
import linetables.LineTable;
import kotlin.ranges.LongProgression;
import kotlin.ranges.LongRange;
import time.Duration;
import kotlin.time.DurationUnit;
import time.ThreadLocalPool;

public abstract class DurationUtils {
    public static final int findLineIndex(LineTable lineTable, int i) {
        NullChecks.checkParameterNotNull("<this>", lineTable);
        // The search looks for i + 1. For offsets {0, 10, 20}, i = 9 finds 10 at index 1, while i
        // = 14 searches for 15 and ends at index 2.
        i++;
        // Only the first lines.length entries of offsets are searched.
        int length = lineTable.lines.length;
        int[] offsets = lineTable.offsets;
        NullChecks.checkParameterNotNull("<this>", offsets);
        int lo = 0;
        int hi = length - 1;
        while (lo <= hi) {
            int mid = (lo + hi) >>> 1;
            int value = offsets[mid];
            if (value < i) {
                lo = mid + 1;
            } else if (value > i) {
                hi = mid - 1;
            } else {
                lo = mid;
                break;
            }
        }
        // the match, or the insertion point when the value is absent
        return lo;
    }

    public static final long toDuration(long j, DurationUnit unit) {
        NullChecks.checkParameterNotNull("unit", unit);
        DurationUnit nanoseconds = DurationUnit.NANOSECONDS;
        // m is the nanosecond bound expressed in unit, so the range test checks that j converts to
        // nanoseconds without leaving it. For example, 5 seconds lies inside and becomes
        // 5,000,000,000 ns, stored as 10,000,000,000.
        long m = ApiCall.convertUnit(4611686018426999999L, nanoseconds, unit);
        long j2 = -m;
        LongProgression range = new LongRange(j2, m);
        if (j2 <= j && j <= range.getLast()) {
            // fits in nanoseconds: stored shifted with the low bit clear
            long b = (ApiCall.convertUnit(j, unit, nanoseconds) << 1) + 0;
            int zero = Duration.ZERO;
            int i = ThreadLocalPool.ZERO_SLOT;
            return b;
        } else {
            // otherwise stored in milliseconds with the low bit set
            DurationUnit milliseconds = DurationUnit.MILLISECONDS;
            NullChecks.checkParameterNotNull("targetUnit", milliseconds);
            // The value is clamped before the shift so the shift cannot overflow. The largest
            // clamp value, shifted and plus one, is exactly Long.MAX_VALUE.
            long convert = (kotlin.ranges.RangesKt.coerceIn(milliseconds.getTimeUnit$kotlin_stdlib().convert(j, unit.getTimeUnit$kotlin_stdlib()), -4611686018427387903L, 4611686018427387903L) << 1) + 1L;
            int zero2 = Duration.ZERO;
            int i2 = ThreadLocalPool.ZERO_SLOT;
            return convert;
        }
    }
}
