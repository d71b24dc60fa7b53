package options;

import reporting.ReportSettings;

/**
 * Holds the current bug report settings. They exist only once the reporting module has set them;
 * until then current() gives null and option changes are skipped.
 */
public final class OptionsStore {
    private static ReportSettings settings;

    private OptionsStore() {
    }

    public static synchronized ReportSettings current() {
        return settings;
    }

    public static synchronized void set(ReportSettings current) {
        settings = current;
    }
}
