package experiments;

import android.database.Cursor;

import java.util.ArrayList;
import java.util.List;

import app.database.schema.DatabaseProvider;
import sqlite.SessionStateTask;

/**
 * The experiments the app has reported so far, as experiments_table keeps them (oldest first).
 */
public abstract class ExperimentCache {

    /** Every stored experiment, in the order they were added; empty when there is none. */
    public static List getExperiments() {
        ArrayList<String> experiments = new ArrayList<>();
        SessionStateTask database = DatabaseProvider.getInstance().openDatabase();
        Cursor cursor = database.query("experiments_table", new String[]{"experiment"}, null, null, "experiment_id ASC");
        if (cursor == null) {
            return experiments;
        }
        try {
            while (cursor.moveToNext()) {
                experiments.add(cursor.getString(cursor.getColumnIndexOrThrow("experiment")));
            }
        } finally {
            cursor.close();
        }
        return experiments;
    }
}
