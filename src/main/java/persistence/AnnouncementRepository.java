package persistence;

import android.content.ContentValues;
import android.database.Cursor;

import java.util.ArrayList;

import org.json.JSONException;

import app.core3.ErrorLogger;
import app.database.schema.DatabaseProvider;
import app.survey.model.Announcement;
import sqlite.SessionStateTask;

/**
 * Reads and writes announcement_table: one row per announcement, keyed by announcement_id, with
 * its type, status and answered flag as columns and the whole announcement as JSON. Values always
 * go in as selection arguments.
 */
public final class AnnouncementRepository {
    public static final String TABLE = "announcement_table";

    /** shown_at is part of a fresh table; older tables get it from AnnouncementTable.addShownAtColumnSql. */
    public static final String CREATE_TABLE_SQL = "CREATE TABLE IF NOT EXISTS announcement_table ( "
            + "announcement_id INTEGER PRIMARY KEY,"
            + "announcement_type INTEGER,"
            + "announcement_status INTEGER,"
            + "answered INTEGER DEFAULT 0,"
            + "shown_at INTEGER DEFAULT 0,"
            + "announcement TEXT)";

    private AnnouncementRepository() {
    }

    /** The SDK database with announcement_table in place. */
    public static SessionStateTask openDatabase() {
        SessionStateTask database = DatabaseProvider.getInstance().openDatabase();
        database.execSQL(CREATE_TABLE_SQL);
        return database;
    }

    /** The column values of one announcement's row. */
    public static ContentValues toContentValues(Announcement announcement) throws JSONException {
        ContentValues values = new ContentValues();
        values.put("announcement_id", announcement.id);
        values.put("announcement_type", announcement.type);
        values.put("announcement_status", announcement.status);
        values.put("answered", announcement.answered ? 1 : 0);
        values.put("announcement", announcement.toJson());
        return values;
    }

    /** The announcement of the cursor's current row, or null when its JSON can't be read. */
    static Announcement fromCursor(Cursor cursor) {
        Announcement announcement = new Announcement();
        try {
            announcement.fromJson(cursor.getString(cursor.getColumnIndexOrThrow("announcement")));
        } catch (JSONException e) {
            ErrorLogger.report(0, "announcement parsing failed due to " + e.getMessage(), e);
            return null;
        }
        announcement.id = cursor.getLong(cursor.getColumnIndexOrThrow("announcement_id"));
        announcement.type = cursor.getInt(cursor.getColumnIndexOrThrow("announcement_type"));
        announcement.status = cursor.getInt(cursor.getColumnIndexOrThrow("announcement_status"));
        announcement.answered = cursor.getInt(cursor.getColumnIndexOrThrow("answered")) != 0;
        return announcement;
    }

    /** Every stored announcement, in row order. */
    public static synchronized ArrayList getAllAnnouncements() {
        return query(null, null);
    }

    /** The stored announcements of one type (Announcement.TYPE_NEW_FEATURES or TYPE_WHATS_NEW). */
    public static synchronized ArrayList getAnnouncementsByType(int type) {
        return query("announcement_type=? ", new String[]{String.valueOf(type)});
    }

    /** The stored announcement with that id, or null. */
    public static synchronized Announcement getAnnouncement(long id) {
        ArrayList list = query("announcement_id=? ", new String[]{String.valueOf(id)});
        return list.isEmpty() ? null : (Announcement) list.get(0);
    }

    /** Stores announcement as a new row, replacing any row with the same id. */
    public static synchronized long insertAnnouncement(Announcement announcement) {
        SessionStateTask database = openDatabase();
        database.beginTransaction();
        try {
            database.delete(TABLE, "announcement_id=? ", new String[]{String.valueOf(announcement.id)});
            long row = database.insert(TABLE, toContentValues(announcement));
            database.setTransactionSuccessful();
            return row;
        } catch (JSONException e) {
            ErrorLogger.report(0, "announcement insertion failed due to " + e.getMessage(), e);
            return -1L;
        } finally {
            database.endTransaction();
            database.close();
        }
    }

    /** Rewrites the stored row of announcement; returns the number of rows changed. */
    public static synchronized int updateAnnouncement(Announcement announcement) {
        SessionStateTask database = openDatabase();
        database.beginTransaction();
        try {
            int rows = database.update(TABLE, toContentValues(announcement), "announcement_id=? ",
                    new String[]{String.valueOf(announcement.id)});
            database.setTransactionSuccessful();
            return rows;
        } catch (JSONException e) {
            ErrorLogger.report(0, "announcement update failed due to " + e.getMessage(), e);
            return 0;
        } finally {
            database.endTransaction();
            database.close();
        }
    }

    private static ArrayList query(String selection, String[] selectionArgs) {
        ArrayList announcements = new ArrayList();
        SessionStateTask database = openDatabase();
        try {
            Cursor cursor = database.query(TABLE, null, selection, selectionArgs, null);
            if (cursor == null) {
                return announcements;
            }
            try {
                while (cursor.moveToNext()) {
                    Announcement announcement = fromCursor(cursor);
                    if (announcement != null) {
                        announcements.add(announcement);
                    }
                }
            } finally {
                cursor.close();
            }
        } finally {
            database.close();
        }
        return announcements;
    }

    /** Rewrites the stored rows of all the announcements (each as updateAnnouncement does). */
    public static synchronized void updateAll(java.util.List<Announcement> announcements) {
        for (Announcement announcement : announcements) {
            updateAnnouncement(announcement);
        }
    }
}
