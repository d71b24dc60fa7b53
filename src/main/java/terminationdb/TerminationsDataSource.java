package terminationdb;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;

import app.core.Dispatcher;
import app.database.schema.DatabaseProvider;
import app.termination.TerminationSnapshot;
import app.common.FeatureFlag;
import database.EncryptedCursor;
import logging.Logger2;
import sqlite.SessionStateTask;

/**
 * The detected app terminations in terminations_table (id, temporary_server_token,
 * termination_state, state, uuid): read back as TerminationSnapshots for the terminations sync.
 */
public final class TerminationsDataSource {
    public static final String TABLE = "terminations_table";

    /** Every stored termination; null when there is no database or the query fails. */
    public static EncryptedCursor queryAll(TerminationsDataSource source, DatabaseProvider provider) {
        SessionStateTask database = provider.openDatabase();
        if (database == null) {
            return null;
        }
        Cursor cursor = database.query(TABLE, null, null, null, null);
        return cursor == null ? null : new EncryptedCursor(cursor);
    }

    /**
     * The termination at the cursor's row: its id, its sync state (termination_state, the attempt
     * it is at; 1 when unreadable), the uri of its saved device state and its ids (the temporary
     * server token, then the uuid). withState also loads the device state from that uri.
     */
    public static TerminationSnapshot fromCursor(Context context, EncryptedCursor cursor, boolean withState) throws java.io.IOException {
        Cursor row = cursor.cursor;
        long id = row.getLong(row.getColumnIndexOrThrow("id"));
        String uuid = cursor.getString(row.getColumnIndexOrThrow("uuid"));
        TerminationSnapshot snapshot = new TerminationSnapshot(new Dispatcher(uuid), id);
        String attempt = cursor.getString(row.getColumnIndexOrThrow("termination_state"));
        try {
            snapshot.attempt = attempt == null ? 1 : Integer.parseInt(attempt);
        } catch (NumberFormatException e) {
            snapshot.attempt = 1;
        }
        String state = cursor.getString(row.getColumnIndexOrThrow("state"));
        snapshot.stateUri = state == null ? null : Uri.parse(state);
        snapshot.ids = new FeatureFlag(cursor.getString(row.getColumnIndexOrThrow("temporary_server_token")), uuid);
        if (withState && snapshot.stateUri != null) {
            snapshot.stepProvider = ibg.state.SessionRecord.load(context, snapshot.stateUri);
        }
        return snapshot;
    }

    /** The value of a result, or fallback (after logging message) when the result is a failure. */
    public static Object getOrDefault(Object result, Object fallback, String message) {
        Throwable error = app.common.ResultUtils.exceptionOrNull(result);
        if (error == null) {
            return result;
        }
        Logger2.error("IBG-CR", message, error);
        return fallback;
    }
}
