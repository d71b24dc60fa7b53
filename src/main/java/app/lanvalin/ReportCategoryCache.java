package app.lanvalin;

import android.content.SharedPreferences;

/**
 * The report categories last received from the server, kept as JSON in the bug reporting
 * preferences under "ib_remote_report_categories" (the bug reporting TaskHolder's preferences).
 */
public final class ReportCategoryCache {
    public static final String KEY = "ib_remote_report_categories";

    private ReportCategoryCache() {
    }

    /** Forgets the stored categories; without preferences there is nothing to forget. */
    public static void clear() {
        TaskHolder holder = TaskHolder.getInstance2();
        if (holder != null && holder.primary instanceof SharedPreferences) {
            ((SharedPreferences) holder.primary).edit().remove(KEY).apply();
        }
    }
}
