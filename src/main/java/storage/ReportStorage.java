package storage;

import database.ContentValuesBuilder;

/**
 * The bug store's row update, as the bug upload callback (feedback.MultiTypeHandler kind 21) calls
 * it (app.handler.DiagnosticsDatabase implements it).
 */
public interface ReportStorage {
    /** Writes the given column values into the row of bugs_table whose id is bugId. */
    void update(String bugId, ContentValuesBuilder values);
}
