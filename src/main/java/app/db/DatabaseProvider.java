package app.db;

/**
 * Gives the writable database that a store reads and writes.
 */
public interface DatabaseProvider {
    Object getDatabase();
}
