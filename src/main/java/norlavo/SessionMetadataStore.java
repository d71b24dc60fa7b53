/*
 * Reads and writes rows of the session_replay_metadata table through the given database. It lists
 * the sessions whose status is in a given set, changes a session's status and deletes a session's
 * row, with rows keyed by the suuid column. Query failures go through CrashHelper.unwrapResult,
 * while database errors in update and delete are caught and only logged.
 */
package norlavo;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.common.FeatureFlag;
import kotlin.io.CloseableKt;
import app.core3.ViewCollections;
import app.crashes.CrashHelper;
import app.common.ResultUtils;
import app.query.QueryHelper;
import kotlin.jvm.internal.Intrinsics;
import collections.ArrayUtils;
import kotlin.collections.EmptyList;
import database.ContentValuesBuilder;
import sqlite.SessionStateTask;
import database.EncryptedCursor;
import database.PendingValue;
import session.capture.CursorHelper;

public final class SessionMetadataStore {

    public final SessionStateTask database;

    public SessionMetadataStore(SessionStateTask _database) {
        database = _database;
    }

    public final List getSessions(String... statuses) {
        // an empty list stands when the query gives no cursor
        Object result = EmptyList.INSTANCE;
        try {
            // Works on a copy of the varargs array, so later changes to that array by the caller
            // do not affect the query.
            List statusList = ArrayUtils.asList((String[]) Arrays.copyOf(statuses, statuses.length));
            // The selection is status IN followed by QueryHelper's placeholders, and the status
            // values go in as selection arguments from toArgs rather than into the SQL text.
            String selection = Intrinsics.stringPlus("status IN ", QueryHelper.placeholders(statusList));
            ArrayList selectionArgs = QueryHelper.toArgs(statusList);
            EncryptedCursor cursor = QueryHelper.query(database, "session_replay_metadata",
                    null, null, null, new FeatureFlag(selection, selectionArgs), 62);
            if (cursor != null) {
                ArrayList sessions;
                // The cursor is closed on both paths; on a read error, closeFinally closes it and
                // the error is rethrown to the outer catch.
                try {
                    sessions = readMetadataList(cursor);
                } catch (Throwable e) {
                    CloseableKt.closeFinally(cursor, e);
                    throw e;
                }
                CloseableKt.closeFinally(cursor, null);

                if (sessions != null) {
                    result = sessions;
                }
            }
        } catch (Throwable e) {
            // Any failure, including a read error, becomes a failure result that is passed to
            // unwrapResult with the message below.
            result = ResultUtils.createFailure(e);
        }
        return (List) CrashHelper.unwrapResult(result,
                "Failed to query SR sessions metadata by status");
    }

    /**
     * Reads from the current cursor position to the end and leaves closing to the caller;
     * partial_id is narrowed from long to int.
     */
    public static ArrayList readMetadataList(EncryptedCursor cursor) {
        ArrayList sessions = new ArrayList();

        while(cursor.cursor.moveToNext()) {
            sessions.add(new NorlaVoMetadata(CursorHelper.getString(cursor, "suuid"), CursorHelper.getLong(cursor, "start_time"), (int)CursorHelper.getLong(cursor, "partial_id"), CursorHelper.getString(cursor, "status")));
        }

        return sessions;
    }

    public final void deleteSessionMetadata(String uuid) {
        Intrinsics.checkNotNullParameter(uuid, "uuid");

        Object delete;
        try {
            // Deletes every row whose suuid matches, with the uuid passed as a bound argument.
            delete = QueryHelper.delete(database,
                    "session_replay_metadata",
                    "suuid = ?",
                    ViewCollections.listOf(new PendingValue(uuid, true)));
        } catch (Throwable e) {
            delete = ResultUtils.createFailure(e);
        }

        // Failures are logged, not thrown, so callers cannot tell whether a row was deleted.
        CrashHelper.logFailure(delete,
                "Failed to delete SR session metadata", false, 6);
    }

    public final void updateSessionStatus(String uuid, String status) {
        Intrinsics.checkNotNullParameter(uuid, "uuid");

        Object update;
        try {
            ContentValuesBuilder values = new ContentValuesBuilder();
            // Only the status column is written, and the row's other columns keep their values.
            values.putString("status", status, true);

            update = database.update("session_replay_metadata",
                    values,
                    "suuid = ?",
                    ViewCollections.listOf(new PendingValue(uuid, true)));
        } catch (Throwable e) {
            update = ResultUtils.createFailure(e);
        }

        CrashHelper.logFailure(update,
                "Failed to update SR session metadata status", false, 6);
    }

    /** The sessions whose status is one of statuses (see getSessions). */
    public final List queryByStatus(String... statuses) {
        return getSessions(statuses);
    }

    /** Sets the status of the session with this uuid (see updateSessionStatus). */
    public final void updateStatus(String uuid, String status) {
        updateSessionStatus(uuid, status);
    }

    /** Removes the metadata of the session with this uuid (see deleteSessionMetadata). */
    public final void delete(String uuid) {
        deleteSessionMetadata(uuid);
    }
}
