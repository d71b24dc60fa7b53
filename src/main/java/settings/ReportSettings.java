package settings;

/**
 * The bug reporting's settings that the report screens read: whether the thank-you screen is
 * shown once a report is sent (on unless the app turns it off).
 */
public final class ReportSettings {
    private static ReportSettings instance;

    public boolean thanksScreenEnabled = true;

    private ReportSettings() {
    }

    public static synchronized ReportSettings getInstance() {
        if (instance == null) {
            instance = new ReportSettings();
        }
        return instance;
    }
}
