package db;

/**
 * Compares the SDK's version names for the storage migrations ("12.0.0" against the version the
 * stored data was written with).
 */
public final class VersionUtils {
    private VersionUtils() {
    }

    /**
     * -1 when first is the older version, 0 when both are the same, 1 when first is newer. Parts
     * are compared as numbers ("10.1" is after "9.12"), a missing part counts as 0, a part's
     * non-digit tail is ignored ("12.0.0-beta" is "12.0.0") and a null version is older than any
     * other.
     */
    public static int compare(String first, String second) {
        if (first == null || second == null) {
            return first == null ? (second == null ? 0 : -1) : 1;
        }
        String[] a = first.trim().split("\\.");
        String[] b = second.trim().split("\\.");
        int length = Math.max(a.length, b.length);
        for (int i = 0; i < length; i++) {
            int result = Long.compare(leadingNumber(i < a.length ? a[i] : "0"),
                    leadingNumber(i < b.length ? b[i] : "0"));
            if (result != 0) {
                return result;
            }
        }
        return 0;
    }

    /** The number the part starts with; 0 when it starts with no digit. */
    private static long leadingNumber(String part) {
        long number = 0;
        for (int i = 0; i < part.length() && Character.isDigit(part.charAt(i)) && i < 18; i++) {
            number = number * 10 + (part.charAt(i) - '0');
        }
        return number;
    }
}
