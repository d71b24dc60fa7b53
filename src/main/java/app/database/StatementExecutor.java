/*
 * Binds an SdkEvent's key and count to a prepared SQLite statement and runs it, inserting when
 * mode is 0 and updating otherwise; counts are bound as text, so count 5 becomes "5".
 */
package app.database;

import android.database.sqlite.SQLiteStatement;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function1;

import event.SdkEvent;

import app.reactive.NullChecks;

public final class StatementExecutor extends Lambda implements Function1 {
    /**
     * 0 selects the insert branch; every other value falls through to the update branch.
     */
    public final int mode;
    public final SdkEvent args;

    public StatementExecutor(SdkEvent args, int mode) {
        super(1);
        this.mode = mode;
        this.args = args;
    }

    @Override
    public final Object invoke(Object obj) {
        int m = mode;
        SdkEvent args = this.args;
        switch (m) {
            // Binds key, key, count and returns the new row id from executeInsert, which is -1 on
            // failure.
            case 0: {
                SQLiteStatement sqLiteStatement = (SQLiteStatement) obj;
                NullChecks.checkParameterNotNull("$this$execPreparedSQL", sqLiteStatement);
                sqLiteStatement.bindString(1, args.key);
                sqLiteStatement.bindString(2, args.key);
                sqLiteStatement.bindString(3, String.valueOf(args.count));
                return sqLiteStatement.executeInsert();
            }
            // Binds count, count, key, so the third placeholder is matched against the event key;
            // returns the affected row count.
            default: {
                SQLiteStatement sqLiteStatement2 = (SQLiteStatement) obj;
                NullChecks.checkParameterNotNull("$this$execPreparedSQL", sqLiteStatement2);
                sqLiteStatement2.bindString(1, String.valueOf(args.count));
                sqLiteStatement2.bindString(2, String.valueOf(args.count));
                sqLiteStatement2.bindString(3, args.key);
                return sqLiteStatement2.executeUpdateDelete();
            }
        }
    }
}
