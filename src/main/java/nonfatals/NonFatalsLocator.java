package nonfatals;

import app.database.schema.DatabaseProvider;
import nonfatalsync.NonFatalsManager;
import providers.NonFatalsProvider;
import sqlite.SessionStateTask;
import storage.DatabaseManager;

/**
 * The services the non-fatals feature shares: its manager, made on first use over the SDK's
 * database; null while the database cannot be opened.
 */
public final class NonFatalsLocator {
    private static NonFatalsManager manager;

    private NonFatalsLocator() {
    }

    public static synchronized NonFatalsManager getManager() {
        if (manager == null) {
            SessionStateTask connection = DatabaseProvider.getInstance().openDatabase();
            if (connection != null) {
                manager = new NonFatalsManager(new NonFatalsProvider(new DatabaseManager(connection)));
            }
        }
        return manager;
    }
}
