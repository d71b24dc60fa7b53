package reportprefs;

import app.core.StateHolder;

/**
 * Which report types the app enabled ("bug", "feedback", "ask a question"), kept in a kind 10
 * StateHolder (all three enabled until the app sets them).
 */
public final class ReportTypeSettings {
    private static StateHolder instance;

    private ReportTypeSettings() {
    }

    public static synchronized StateHolder getInstance() {
        if (instance == null) {
            instance = new StateHolder(10);
        }
        return instance;
    }
}
