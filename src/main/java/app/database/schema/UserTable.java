/*
 * Holds the ALTER TABLE statement adding an integer last_seen column, default 0, to user.
 */
package app.database.schema;

import android.provider.BaseColumns;

public abstract class UserTable implements BaseColumns {
    public static final String addLastSeenColumnSql = String.format("ALTER TABLE %s ADD COLUMN %s %s DEFAULT %s", "user", "last_seen", " INTEGER", "0");
}
