/*
 * Reads the non_fatal table into NonFatalRecord objects through the DatabaseManager given at
 * construction. getAllNonFatals makes its list first and returns it unfilled when there is no
 * database or the query yields no cursor; otherwise each row's columns are copied onto a new
 * record in ascending id order.
 */
package providers;

import android.database.Cursor;

import java.util.ArrayList;

import database.EncryptedCursor;
import records.NonFatalRecord;
import storage.DatabaseManager;

/**
 * The stored non-fatals (the non_fatal table), one row per distinct non-fatal. database is null
 * while the SDK has no database.
 */
public final class NonFatalsProvider {
    public final DatabaseManager database;

    public NonFatalsProvider(DatabaseManager database) {
        this.database = database;
    }

    /** Every stored non-fatal, oldest first; empty without a database or when reading fails. */
    public final ArrayList<NonFatalRecord> getAllNonFatals() {
        ArrayList<NonFatalRecord> nonFatals = new ArrayList<>();
        if (database == null) {
            return nonFatals;
        }
        EncryptedCursor cursor = database.rawQuery(null, "SELECT * FROM non_fatal ORDER BY id ASC");
        if (cursor == null) {
            return nonFatals;
        }
        try {
            Cursor raw = cursor;
            // The cursor starts before the first row, so each row is read once and an empty table
            // leaves the list empty.
            while (raw.moveToNext()) {
                NonFatalRecord record = new NonFatalRecord();
                // getColumnIndexOrThrow throws IllegalArgumentException when a column is missing,
                // ending the read.
                record.id = raw.getLong(raw.getColumnIndexOrThrow("id"));
                record.exceptionType = raw.getString(raw.getColumnIndexOrThrow("exception_type"));
                record.declaringClass = raw.getString(raw.getColumnIndexOrThrow("declaring_class"));
                record.fileName = raw.getString(raw.getColumnIndexOrThrow("file_name"));
                record.methodName = raw.getString(raw.getColumnIndexOrThrow("method_name"));
                record.lineNumber = raw.getInt(raw.getColumnIndexOrThrow("line_number"));
                record.message = raw.getString(raw.getColumnIndexOrThrow("message"));
                record.stackTrace = raw.getString(raw.getColumnIndexOrThrow("stackTrace"));
                record.priority = raw.getInt(raw.getColumnIndexOrThrow("priority"));
                nonFatals.add(record);
            }
        } finally {
            // Runs even when reading a row throws, so the cursor is always released.
            cursor.close();
        }
        return nonFatals;
    }
}
