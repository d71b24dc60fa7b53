/*
 * Severity levels with an integer code from 0 to 3, and a lookup from a code back to its level.
 */
package crash.report;

public enum LogSeverity {

    INFO(0),
    WARNING(1),
    ERROR(2),
    CRITICAL(3);

    public static final Companion Companion = new Companion();

    private final int severity;

    private LogSeverity(int severity) {
        this.severity = severity;
    }

    /**
     * Scans the constants in order and returns the first with a matching code; parse(2) gives
     * ERROR, while a code outside 0-3 such as 5 gives null.
     */
    public static final LogSeverity parse(final int value) {
        final LogSeverity[] values = LogSeverity.values();
        for (int length = values.length, i = 0; i < length; ++i) {
            final LogSeverity logSeverity = values[i];
            if (logSeverity.getSeverity() == value) {
                return logSeverity;
            }
        }
        return null;
    }

    public final int getSeverity() {
        return this.severity;
    }

    /** The enum's companion: its members are the static ones above. */
    public static final class Companion {
    }
}
