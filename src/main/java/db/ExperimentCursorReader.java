/*
 * Reverses SessionExperimentsMapper.toContentValues: the JSON array text stored in
 * experiment_array is parsed back into a list of strings and kept with the serial and dropped
 * count.
 */
package db;

import android.database.Cursor;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;

import app.database.DbCursor;
import session.model.SessionExperiments;

/**
 * Reads session_experiment_table rows into the experiments of each session, keyed by session
 * serial. The cursor is closed when done.
 */
public abstract class ExperimentCursorReader {

    public static Map readAll(DbCursor dbCursor) throws JSONException {
        LinkedHashMap<Long, SessionExperiments> experiments = new LinkedHashMap<>();
        try {
            Cursor cursor = dbCursor.cursor;
            while (cursor.moveToNext()) {
                long serial = cursor.getLong(cursor.getColumnIndexOrThrow("session_serial"));
                int arrayIndex = cursor.getColumnIndexOrThrow("experiment_array");
                // A NULL experiment_array gives an empty list, not a null one.
                String array = cursor.isNull(arrayIndex) ? null : cursor.getString(arrayIndex);
                ArrayList<String> list = new ArrayList<>();
                if (array != null) {
                    JSONArray json = new JSONArray(array);
                    for (int i = 0; i < json.length(); i++) {
                        list.add(json.getString(i));
                    }
                }
                int dropped = cursor.getInt(cursor.getColumnIndexOrThrow("experiments_dropped_count"));
                // A repeated serial replaces the earlier entry but keeps that entry's first
                // position in the LinkedHashMap.
                experiments.put(serial, new SessionExperiments(serial, list, dropped));
            }
        } finally {
            // Runs even when a column is missing or the JSON is malformed, so the exception still
            // propagates, with the cursor closed.
            dbCursor.close();
        }
        return experiments;
    }
}
