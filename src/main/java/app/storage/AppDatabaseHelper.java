package app.storage;

import android.database.sqlite.SQLiteDatabase;

import app.data2.DatabaseMigration;

/**
 * Migration steps of the SDK database: kind 2 belongs to version 18, 3 to 25, 4 to 32 and 1 to 39.
 */
public final class AppDatabaseHelper implements DatabaseMigration {
    public final int kind;

    public AppDatabaseHelper(int kind) {
        this.kind = kind;
    }

    @Override
    public void migrate(SQLiteDatabase db) {
        // The SDK's statements for these steps are not available; failing here makes
        // SQLiteOpenHelper report the upgrade instead of leaving a half-migrated schema behind.
        throw new IllegalStateException("SDK database step " + this.kind + " of AppDatabaseHelper is not available");
    }
}
