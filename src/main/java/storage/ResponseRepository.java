package storage;

import android.database.Cursor;

import java.util.ArrayList;

import app.database.schema.DatabaseProvider;
import sqlite.SessionStateTask;
import targeting.ResponseRecord;

/**
 * Looks up and removes rows of user_interaction, matched on all three key columns (survey_id,
 * uuid, action_on_type). Values always go in as selection arguments.
 */
public final class ResponseRepository {
    private static final String TABLE = "user_interaction";
    private static final String WHERE = "survey_id=? AND uuid=? AND action_on_type=?";

    private ResponseRepository() {
    }

    /** The stored interaction of user uuid with the item surveyId of that type, or null. */
    public static synchronized ResponseRecord findResponse(String uuid, int actionOnType, long surveyId) {
        if (uuid == null) {
            return null;
        }
        SessionStateTask database = DatabaseProvider.getInstance().openDatabase();
        try {
            Cursor cursor = database.query(TABLE, new String[]{"survey_id"}, WHERE,
                    new String[]{String.valueOf(surveyId), uuid, String.valueOf(actionOnType)}, null);
            if (cursor == null) {
                return null;
            }
            try {
                return cursor.moveToFirst() ? new ResponseRecord(uuid, actionOnType, surveyId) : null;
            } finally {
                cursor.close();
            }
        } finally {
            database.close();
        }
    }

    /** Deletes the rows of all records (ResponseRecord) in one transaction. */
    public static synchronized void removeResponses(ArrayList records) {
        SessionStateTask database = DatabaseProvider.getInstance().openDatabase();
        database.beginTransaction();
        try {
            for (Object o : records) {
                ResponseRecord record = (ResponseRecord) o;
                database.delete(TABLE, WHERE, new String[]{String.valueOf(record.surveyId), record.uuid,
                        String.valueOf(record.actionOnType)});
            }
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
            database.close();
        }
    }
}
