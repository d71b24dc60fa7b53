package storage;

import android.database.sqlite.SQLiteDatabase;

import database.ContentValuesBuilder;
import kotlin.jvm.functions.Function1;

/**
 * Inserts one row (the values of a ContentValuesBuilder, encrypted as each one asks) into table
 * of the database it is run on, giving the new row id (-1 on a failed insert). Mode 2 replaces a
 * row that has the same key; any other mode is a plain insert, failing on a conflict.
 */
public final class InsertOperation implements Function1 {
    public final String table;
    public final ContentValuesBuilder values;
    public final int mode;

    public InsertOperation(String table, ContentValuesBuilder values, int mode) {
        this.table = table;
        this.values = values;
        this.mode = mode;
    }

    @Override
    public final Object invoke(Object database) {
        int conflict = mode == 2 ? SQLiteDatabase.CONFLICT_REPLACE : SQLiteDatabase.CONFLICT_NONE;
        return Long.valueOf(((SQLiteDatabase) database).insertWithOnConflict(table, null, values.toContentValues(), conflict));
    }
}
