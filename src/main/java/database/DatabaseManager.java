package database;

import app.handler.DiagnosticsDatabase;
import app.handler.MultiRoleHandler;
import app.instabug.core2.ServiceLocator;

/** The APM database's stores as the fragment-span flush reaches them. */
public final class DatabaseManager {
    private static MultiRoleHandler eventsHandler;

    private DatabaseManager() {
    }

    /** The diagnostics database (fragment spans and their limits), or null when there is no database. */
    public static DiagnosticsDatabase getDiagnosticsDatabase() {
        return ServiceLocator.getDiskCache();
    }

    /** The store of fragment lifecycle events, made on first use. */
    public static synchronized MultiRoleHandler getEventsHandler() {
        if (eventsHandler == null) {
            eventsHandler = new MultiRoleHandler();
        }
        return eventsHandler;
    }
}
