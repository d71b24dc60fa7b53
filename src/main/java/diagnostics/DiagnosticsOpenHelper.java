package diagnostics;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import app.core3.SdkUtils;

/**
 * Opens the SDK's diagnostics database (ibg_diagnostics.db). The tables come from
 * SdkUtils.createTables; a version change either way drops and recreates them.
 */
public final class DiagnosticsOpenHelper extends SQLiteOpenHelper {
    public DiagnosticsOpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory, int version) {
        super(context, name, factory, version);
    }

    @Override
    public void onConfigure(SQLiteDatabase db) {
        // Deleting a trace or a non-fatal removes its attribute and occurrence rows (ON DELETE
        // CASCADE), which SQLite does only with foreign keys on.
        db.setForeignKeyConstraintsEnabled(true);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        SdkUtils.createTables(db);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        SdkUtils.runDestructiveMigration(db);
    }

    @Override
    public void onDowngrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        SdkUtils.runDestructiveMigration(db);
    }
}
