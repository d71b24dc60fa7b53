package eventstore;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Base64;

import java.util.ArrayList;

import encoding.Encoding;
import transport.ChunkHolder;

/**
 * The store of events waiting to be sent, in the transport_contexts and events tables of its
 * database. Work on it runs inside one transaction (runInTransaction); cursor readers close the
 * cursor they were given.
 */
public class EventStore {
    /** The encoding events are stored in when they name none. */
    public static final Encoding encoding = Encoding.of("proto");

    private final SQLiteOpenHelper helper;

    public EventStore(SQLiteOpenHelper helper) {
        this.helper = helper;
    }

    public SQLiteDatabase getDatabase() {
        return helper.getWritableDatabase();
    }

    /** Runs work (a DatabaseFunction) on the database inside one transaction and returns its result. */
    public Object runInTransaction(Object work) {
        if (!(work instanceof DatabaseFunction)) {
            throw new IllegalArgumentException("Not a database function: " + work);
        }
        SQLiteDatabase db = getDatabase();
        db.beginTransaction();
        try {
            Object result = ((DatabaseFunction) work).apply(db);
            db.setTransactionSuccessful();
            return result;
        } finally {
            db.endTransaction();
        }
    }

    /** The row id of the destination in transport_contexts, or null when it has none yet. */
    public static Long getContextId(SQLiteDatabase db, ChunkHolder destination) {
        ArrayList<String> args = new ArrayList<>();
        args.add(destination.backendName);
        args.add(String.valueOf(destination.priority));
        StringBuilder selection = new StringBuilder("backend_name = ? and priority = ?");
        if (destination.extras != null) {
            selection.append(" and extras = ?");
            args.add(Base64.encodeToString(destination.extras, Base64.DEFAULT));
        } else {
            selection.append(" and extras is null");
        }
        Cursor cursor = db.query("transport_contexts", new String[]{"_id"}, selection.toString(),
                args.toArray(new String[0]), null, null, null);
        return (Long) withCursor(cursor, c -> ((Cursor) c).moveToNext() ? Long.valueOf(((Cursor) c).getLong(0)) : null);
    }

    /** Reads the cursor with reader, then closes it. */
    public static Object withCursor(Cursor cursor, DatabaseFunction reader) {
        try {
            return reader.apply(cursor);
        } finally {
            cursor.close();
        }
    }
}
