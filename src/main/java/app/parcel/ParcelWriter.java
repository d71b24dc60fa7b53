package app.parcel;

/** Small helpers for packed values and state checks. */
public final class ParcelWriter {
    private ParcelWriter() {
    }

    /** Packs two ints into one long: first in the high 32 bits, second in the low 32 bits. */
    public static long pack(int first, int second) {
        return (((long) first) << 32) | (((long) second) & 0xffffffffL);
    }

    /** Throws IllegalStateException when the expression is false. */
    public static void check(boolean expression) {
        if (!expression) {
            throw new IllegalStateException();
        }
    }
}
