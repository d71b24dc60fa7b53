package database;

/**
 * The V3 session table as the sync steps use it; SessionDao is the SQLite implementation.
 */
public interface SessionDatabase {
}
