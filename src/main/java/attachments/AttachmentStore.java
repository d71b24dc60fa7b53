/*
 * Stores, deletes and reads the rows of the attachments table. Every public method is synchronized
 * on the class, so writes and reads never interleave. open() gets the database from
 * DatabaseProvider and runs the create statement first, so the table exists on any first call.
 * Inserts and deletes each run in their own transaction and close the wrapper afterwards. retrieve
 * instead works on a wrapper the caller passes in and leaves it open. A record's ready flag is
 * kept in attachment_state as the text "SYNCED" or "OFFLINE".
 */
package attachments;

import android.content.ContentValues;
import android.database.Cursor;

import java.util.ArrayList;

import app.database.schema.DatabaseProvider;
import ibg.state.AttachmentRecord;
import sqlite.SessionStateTask;

/**
 * The attachments table: one row per file attached to a report (crash, ANR, hang), keyed by its
 * row id and by the id of the report it belongs to.
 */
public final class AttachmentStore {
    public static final String TABLE = "attachments";
    /**
     * IF NOT EXISTS makes the statement harmless to repeat, which open and retrieve do on every
     * call.
     */
    static final String CREATE_TABLE = "CREATE TABLE IF NOT EXISTS attachments ( _id INTEGER PRIMARY KEY AUTOINCREMENT,"
            + "name TEXT, local_path TEXT, type TEXT, attachment_state TEXT, report_id TEXT)";

    private AttachmentStore() {
    }

    private static SessionStateTask open() {
        SessionStateTask wrapper = DatabaseProvider.getInstance().openDatabase();
        wrapper.execSQL(CREATE_TABLE);
        return wrapper;
    }

    /** Stores the record under the report and returns its new row id (-1 on failure). */
    public static synchronized long insert(AttachmentRecord record, String reportId) {
        SessionStateTask wrapper = open();
        ContentValues values = new ContentValues();
        values.put("name", record.name);
        values.put("local_path", record.localPath);
        values.put("type", record.type);
        // retrieve reads the flag back by comparing with "SYNCED", so a stored "OFFLINE" or any
        // other text comes back as not ready.
        values.put("attachment_state", record.ready ? "SYNCED" : "OFFLINE");
        values.put("report_id", reportId);
        wrapper.beginTransaction();
        try {
            long rowId = wrapper.insert(TABLE, values);
            // Marked successful only after insert returns; if insert throws, this is skipped and
            // endTransaction in the finally block rolls the row back.
            wrapper.setTransactionSuccessful();
            return rowId;
        } finally {
            wrapper.endTransaction();
            wrapper.close();
        }
    }

    public static synchronized void deleteById(long id) {
        delete("_id = ?", new String[]{String.valueOf(id)});
    }

    public static synchronized void deleteByName(String name, String reportId) {
        delete("name = ? AND report_id = ?", new String[]{name, reportId});
    }

    /**
     * Shared by all three deletes: one transaction per call, committed only when the delete
     * returns, and the wrapper always closed.
     */
    private static void delete(String where, String[] args) {
        SessionStateTask wrapper = open();
        wrapper.beginTransaction();
        try {
            wrapper.delete(TABLE, where, args);
            wrapper.setTransactionSuccessful();
        } finally {
            wrapper.endTransaction();
            wrapper.close();
        }
    }

    /** The report's attachment records in the order they were stored. */
    public static synchronized ArrayList retrieve(SessionStateTask wrapper, String reportId) {
        // Creating the table on the caller's wrapper lets a lookup that comes before any insert
        // return an empty list instead of failing on a missing table.
        wrapper.execSQL(CREATE_TABLE);
        ArrayList list = new ArrayList();
        // Ordering by the autoincrement _id returns the records oldest first, e.g. rows 3, 7, 9 in
        // that order.
        Cursor cursor = wrapper.query(TABLE, null, "report_id = ?", new String[]{reportId}, "_id ASC");
        if (cursor == null) {
            return list;
        }
        try {
            while (cursor.moveToNext()) {
                AttachmentRecord record = new AttachmentRecord();
                record.id = cursor.getLong(cursor.getColumnIndexOrThrow("_id"));
                record.name = cursor.getString(cursor.getColumnIndexOrThrow("name"));
                record.localPath = cursor.getString(cursor.getColumnIndexOrThrow("local_path"));
                record.type = cursor.getString(cursor.getColumnIndexOrThrow("type"));
                record.ready = "SYNCED".equals(cursor.getString(cursor.getColumnIndexOrThrow("attachment_state")));
                list.add(record);
            }
        } finally {
            // Only the cursor is closed here; the wrapper belongs to the caller, who must close
            // it.
            cursor.close();
        }
        return list;
    }

    /** Deletes every attachment record filed under the report. */
    public static synchronized void deleteByReport(String reportId) {
        delete("report_id = ?", new String[]{reportId});
    }
}
