package app.numbers;

/**
 * Text forms of 32-bit values read as unsigned numbers.
 */
public final class UnsignedInts {
    private UnsignedInts() {
    }

    /** The decimal text of the value read as unsigned, so -1 gives 4294967295. */
    public static String toUnsignedString(int value) {
        return Integer.toUnsignedString(value);
    }
}
