package app.core;

import android.database.sqlite.SQLiteDatabase;

import app.data2.DatabaseMigration;

/**
 * One class backs several unrelated roles; kind picks the role and fixes the type of payload.
 * Kind 21 is a chain of database migration steps (payload: DatabaseMigration[]) that run in array
 * order, so the oldest step runs first.
 */
public final class LoyaltyCardArgs implements DatabaseMigration {
    public final int kind;
    public final Object payload;

    public LoyaltyCardArgs(int kind, Object payload) {
        this.kind = kind;
        this.payload = payload;
    }

    /**
     * Runs every step of the chain on db, one after another. A failing step throws and the steps
     * after it do not run.
     */
    @Override
    public void migrate(SQLiteDatabase db) {
        for (DatabaseMigration step : (DatabaseMigration[]) this.payload) {
            step.migrate(db);
        }
    }
}
