package app.db;

import android.content.Context;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * Opens one of the SDK's databases; subclasses create and upgrade its tables.
 */
public abstract class DatabaseHelper extends SQLiteOpenHelper {
    public DatabaseHelper(Context context, String name, int version) {
        super(context, name, null, version);
    }
}
