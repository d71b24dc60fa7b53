package unit;

/** Compares two text unit types as taken by {@link PackedTextUnit#getType}. */
public final class ReceiptsLoadCallback {
    private ReceiptsLoadCallback() {
    }

    public static boolean isSameType(long type, long other) {
        return type == other;
    }
}
