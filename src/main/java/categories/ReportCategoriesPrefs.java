package categories;

import android.content.SharedPreferences;

import app.lanvalin.TaskHolder;

/**
 * The report categories fetched from the backend, kept in the bug-reporting preferences: the
 * categories JSON (read back by BugReportHelper.getRemoteSubReportCategories) and when they were
 * last fetched. Nothing is written before those preferences exist.
 */
public final class ReportCategoriesPrefs {
    public static final String CATEGORIES_KEY = "ib_remote_report_categories";
    public static final String LAST_SYNC_KEY = "ib_report_categories_last_sync";

    private ReportCategoriesPrefs() {
    }

    private static SharedPreferences preferences() {
        TaskHolder holder = TaskHolder.getInstance2();
        return holder != null ? (SharedPreferences) holder.primary : null;
    }

    /**
     * Stores the categories JSON; null removes the stored categories, so the report types show
     * none.
     */
    public static void setCategories(String categoriesJson) {
        SharedPreferences preferences = preferences();
        if (preferences != null) {
            preferences.edit().putString(CATEGORIES_KEY, categoriesJson).apply();
        }
    }

    public static void setLastSyncTime(long timeMillis) {
        SharedPreferences preferences = preferences();
        if (preferences != null) {
            preferences.edit().putLong(LAST_SYNC_KEY, timeMillis).apply();
        }
    }
}
