package app.database.schema;

import android.database.sqlite.SQLiteOpenHelper;

import sqlite.SessionStateTask;

/**
 * The SDK's single database connection. init hands it the open helper once; every caller then
 * shares one SessionStateTask, and getLock guards work that replaces or deletes the database.
 */
public final class DatabaseProvider {
    public static final Companion Companion = new Companion();
    private static final Object lock = new Object();
    private static DatabaseProvider instance;
    /**
     * The shared connection, or null before init.
     */
    public static SessionStateTask state;

    public static void init(SQLiteOpenHelper helper) {
        synchronized (lock) {
            if (state == null || state.helper != helper) {
                state = new SessionStateTask(helper);
            }
        }
    }

    public static Object getLock() {
        return lock;
    }

    /**
     * Fails when init has not been called: there is no database to hand out.
     */
    public static DatabaseProvider getInstance() {
        synchronized (lock) {
            if (state == null) {
                throw new IllegalStateException("DatabaseProvider is not initialised, call init() first");
            }
            if (instance == null) {
                instance = new DatabaseProvider();
            }
            return instance;
        }
    }

    public static DatabaseProvider create() {
        return getInstance();
    }

    public SessionStateTask openDatabase() {
        synchronized (lock) {
            state.open();
            return state;
        }
    }

    public SessionStateTask getDatabase() {
        return openDatabase();
    }

    public SessionStateTask openSession() {
        return openDatabase();
    }

    public SessionStateTask getWritableDatabase() {
        return openDatabase();
    }

    public int delete(String table, String whereClause, String[] whereArgs) {
        return openDatabase().delete(table, whereClause, whereArgs);
    }

    /**
     * delete with the arguments left out by mask set to null: bit 2 the where clause, bit 4 its
     * arguments.
     */
    public static int deleteWithDefaults(DatabaseProvider provider, String table, String whereClause, int mask) {
        return provider.delete(table, (mask & 2) != 0 ? null : whereClause, null);
    }

    public static final class Companion {
        public DatabaseProvider getInstance() {
            return DatabaseProvider.getInstance();
        }
    }

    public SessionStateTask getSessionStateTask() {
        return openDatabase();
    }
}
