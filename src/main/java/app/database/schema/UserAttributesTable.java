/*
 * Holds the ALTER TABLE statement adding an integer type column, default 0, to
 * user_attributes_table.
 */
package app.database.schema;

import android.provider.BaseColumns;

public abstract class UserAttributesTable implements BaseColumns {
    public static final String addTypeColumnSql = String.format("ALTER TABLE %s ADD COLUMN %s %s DEFAULT %s", "user_attributes_table", "type", " INTEGER", "0");
}
