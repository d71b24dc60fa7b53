package linetables;

/**
 * The lines of a text and where each starts: offsets[k] is the character offset at which line k
 * begins, in ascending order.
 */
public final class LineTable {
    public final String[] lines;
    public final int[] offsets;

    public LineTable(String[] lines, int[] offsets) {
        this.lines = lines;
        this.offsets = offsets;
    }
}
