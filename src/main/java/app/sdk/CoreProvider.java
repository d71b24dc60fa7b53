package app.sdk;

import android.database.Cursor;

import java.util.HashMap;

import app.database.schema.DatabaseProvider;
import sqlite.SessionStateTask;
import user.UserIdentity;

/** The SDK core's view of the stored user attributes. */
public final class CoreProvider {
    private CoreProvider() {
    }

    /** Key to value of every user attribute stored for the current user (UserIdentity's uuid). */
    public static HashMap<String, String> getUserAttributes() {
        HashMap<String, String> attributes = new HashMap<>();
        SessionStateTask db = DatabaseProvider.getInstance().openDatabase();
        Cursor cursor = db.query("user_attributes_table", new String[]{"key", "value"}, "uuid = ?",
                new String[]{UserIdentity.getUuid()}, null);
        if (cursor == null) {
            db.close();
            return attributes;
        }
        try {
            while (cursor.moveToNext()) {
                attributes.put(cursor.getString(0), cursor.getString(1));
            }
        } finally {
            cursor.close();
            db.close();
        }
        return attributes;
    }
}
