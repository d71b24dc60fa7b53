/*
 * Applies one schema change step to an open SQLite database.
 */
package app.data2;

import android.database.sqlite.SQLiteDatabase;

public interface DatabaseMigration {

    void migrate(SQLiteDatabase db);
}
