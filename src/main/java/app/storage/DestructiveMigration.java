package app.storage;

import android.database.sqlite.SQLiteDatabase;

import app.core.Dispatcher;
import app.data2.DatabaseMigration;

/**
 * Migration steps of the SDK database. Kind 1 is the destructive fallback: every table is dropped
 * and the current schema is created again, so all stored SDK data is lost. Kinds 2, 3 and 4 are
 * the chain steps that belong to versions 17, 24 and 31.
 */
public final class DestructiveMigration implements DatabaseMigration {
    public final int kind;

    public DestructiveMigration(int kind) {
        this.kind = kind;
    }

    @Override
    public void migrate(SQLiteDatabase db) {
        switch (this.kind) {
            case 1: {
                Dispatcher tables = new Dispatcher(db);
                tables.clearTablesOrSyncAttributes();
                tables.createTables();
                return;
            }
            default:
                // The statements of the version 17, 24 and 31 steps are not held anywhere in this
                // tree; failing here makes SQLiteOpenHelper report the upgrade instead of leaving
                // a half-migrated schema behind.
                throw new IllegalStateException("SDK database step " + this.kind + " of DestructiveMigration is not available");
        }
    }
}
