package query;

import android.database.sqlite.SQLiteDatabase;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * One SQL statement to run on an open database, as the operation of DatabaseManager.runSafely.
 * Kind 5: a statement without results (a DELETE, an UPDATE), run with execSQL.
 */
public final class QueryAction implements Function1 {
    public final String sql;
    public final int kind;

    public QueryAction(String sql, int kind) {
        this.sql = sql;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object database) {
        ((SQLiteDatabase) database).execSQL(sql);
        return Unit.INSTANCE;
    }
}
