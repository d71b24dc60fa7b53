package ranges;

import kotlin.ranges.IntProgression;

/**
 * The whole numbers from first to last (both included) in steps of step, as Kotlin's own
 * progression: the rating view lists its five star positions with new VersionRange(1, 5, 1).
 */
public class VersionRange extends IntProgression {
    public VersionRange(int first, int last, int step) {
        super(first, last, step);
    }
}
