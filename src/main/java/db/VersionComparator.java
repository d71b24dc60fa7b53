package db;

/**
 * Compares app versions part by part as numbers ("2.10.1" is after "2.9"); a missing part counts
 * as 0.
 */
public final class VersionComparator {
    private VersionComparator() {
    }

    /**
     * Negative when first is the older version, 0 when equal, positive when it is newer.
     *
     * @throws NumberFormatException when a part is not a number
     */
    public static int compare(String first, String second) {
        String[] a = first.trim().split("\\.");
        String[] b = second.trim().split("\\.");
        int length = Math.max(a.length, b.length);
        for (int i = 0; i < length; i++) {
            String x = i < a.length ? a[i] : "0";
            String y = i < b.length ? b[i] : "0";
            int result = Long.compare(Long.parseLong(x), Long.parseLong(y));
            if (result != 0) {
                return result;
            }
        }
        return 0;
    }
}
