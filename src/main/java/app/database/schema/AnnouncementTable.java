/*
 * Holds the ALTER TABLE statement adding an integer shown_at column, default 0, to
 * announcement_table.
 */
package app.database.schema;

import android.provider.BaseColumns;

public abstract class AnnouncementTable implements BaseColumns {
    public static final String addShownAtColumnSql = String.format("ALTER TABLE %s ADD COLUMN %s %s DEFAULT %s", "announcement_table", "shown_at", " INTEGER", "0");
}
