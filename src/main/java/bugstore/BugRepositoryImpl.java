package bugstore;

import dbvalues.RecordValues;

/**
 * The bug store's row update, as the bug upload steps call it (app.handler.DiagnosticsDatabase
 * implements it).
 */
public interface BugRepositoryImpl {
    /** Writes the given column values into the row of bugs_table whose id is bugId. */
    void update(String bugId, RecordValues values);
}
