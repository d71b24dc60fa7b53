package app.launch;

import android.database.Cursor;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.database.schema.DatabaseProvider;
import model.LaunchRecord;
import sqlite.SessionStateTask;

/**
 * Gives the launch tracker and the task runner the SDK database that holds the app_launch and
 * app_launch_attributes tables. database is null while the SDK database is not set up, and then
 * nothing is stored or read.
 */
public class AppLaunchesHelper {
    public final DatabaseProvider database;

    public AppLaunchesHelper(DatabaseProvider database) {
        this.database = database;
    }

    /**
     * Turns every remaining row of an app_launch query into a record, with its attribute rows
     * read through db. The cursor is read from its current position and not closed here.
     */
    public List<LaunchRecord> readLaunches(SessionStateTask db, Cursor cursor) {
        ArrayList<LaunchRecord> launches = new ArrayList<>();
        if (cursor == null) {
            return launches;
        }
        while (cursor.moveToNext()) {
            LaunchRecord record = new LaunchRecord();
            long id = cursor.getLong(cursor.getColumnIndexOrThrow("app_launch_id"));
            record.type = cursor.getString(cursor.getColumnIndexOrThrow("name"));
            record.screenName = cursor.getString(cursor.getColumnIndexOrThrow("screen_name"));
            record.startTime = cursor.getLong(cursor.getColumnIndexOrThrow("start_time"));
            record.duration = cursor.getLong(cursor.getColumnIndexOrThrow("duration"));
            HashMap<String, String> attributes = new HashMap<>();
            Cursor rows = db.query("app_launch_attributes", null, "app_launch_id = ?", new String[]{String.valueOf(id)}, null);
            if (rows != null) {
                try {
                    while (rows.moveToNext()) {
                        attributes.put(rows.getString(rows.getColumnIndexOrThrow("attribute_key")),
                                rows.getString(rows.getColumnIndexOrThrow("attribute_value")));
                    }
                } finally {
                    rows.close();
                }
            }
            record.attributes = attributes;
            launches.add(record);
        }
        return launches;
    }
}
