package ranges;

/**
 * A range of indexes in a text, from start to endInclusive (empty when endInclusive < start).
 */
public final class IndexRange {
    public final int start;
    public final int endInclusive;

    public IndexRange(int start, int endInclusive) {
        this.start = start;
        this.endInclusive = endInclusive;
    }
}
