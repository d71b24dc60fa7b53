/*
 * Builds a SessionData from the current row of a session_table cursor, and turns payload values
 * into org.json types. toSession reads every column by name through string and longOr. A column
 * missing from the query, or holding SQL NULL, gives null or the given fallback instead of
 * failing. The caller owns the cursor and must already have moved it onto a row.
 */
package app.core3;

import android.database.Cursor;

import java.util.Collection;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

import app.database.DbCursor;
import app.model.AppData;
import app.model.SessionData;
import app.model.SessionExtras;
import app.model.SessionKind;
import app.model.SessionMetrics;
import app.model.UserData;

/**
 * Reads V3 sessions from session_table rows and turns payload values into JSON values.
 */
public abstract class JsonConverter {

    /** The session at the cursor's current row. */
    public static SessionData toSession(DbCursor dbCursor) {
        Cursor cursor = dbCursor.cursor;
        UserData user = new UserData(string(cursor, "uuid"), string(cursor, "user_email"), string(cursor, "user_name"),
                string(cursor, "user_events"), string(cursor, "user_attributes"));
        AppData app = new AppData(string(cursor, "os"), string(cursor, "device"), string(cursor, "app_version"),
                string(cursor, "sdk_version"), string(cursor, "app_token"), string(cursor, "locale"),
                string(cursor, "screen_size"));
        SessionMetrics metrics = new SessionMetrics(longOr(cursor, "foreground_start_time", -1L),
                longOr(cursor, "background_start_time", -1L));
        String kindName = string(cursor, "stitching_state");
        // A stored name that is not a SessionKind constant makes valueOf throw
        // IllegalArgumentException; only a NULL or missing column gives a null kind.
        SessionKind kind = kindName == null ? null : SessionKind.valueOf(kindName);
        // v2_session_sent is a flag stored as a number: any non-zero value is true, and a NULL or
        // missing column is false. session_random_id is read as a long and cast to int, so only
        // its low 32 bits are kept; the -1 fallback stays -1.
        return new SessionData(longOr(cursor, "session_serial", -1L), string(cursor, "session_id"), user, app, metrics,
                SessionExtras.parse(string(cursor, "production_usage")), longOr(cursor, "v2_session_sent", 0L) != 0L,
                kind, longOr(cursor, "duration", 0L), (int) longOr(cursor, "session_random_id", -1L),
                string(cursor, "rating_dialog_detection"));
    }

    static String string(Cursor cursor, String column) {
        int index = cursor.getColumnIndex(column);
        return index < 0 || cursor.isNull(index) ? null : cursor.getString(index);
    }

    static long longOr(Cursor cursor, String column, long fallback) {
        int index = cursor.getColumnIndex(column);
        return index < 0 || cursor.isNull(index) ? fallback : cursor.getLong(index);
    }

    /** Maps become JSON objects and collections JSON arrays; other values are kept as they are. */
    public static Object toJsonValue(Object value) {
        // Only the outer Map or Collection becomes a JSON type. Strings, numbers and null come
        // back unchanged.
        if (value instanceof Map) {
            return new JSONObject((Map) value);
        }
        if (value instanceof Collection) {
            return new JSONArray((Collection) value);
        }
        return value;
    }
}
