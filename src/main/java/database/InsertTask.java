/*
 * Runs one insert of a ContentValuesBuilder's values into a named table through a
 * SessionStateTask, as a DbTask whose execute returns the new row id. The mode chosen at
 * construction picks insertOrThrow or insertWithOnConflict with replacement. Both paths open the
 * database first and report a database that is still closed through reportFailure. Any Exception
 * or OutOfMemoryError becomes a logged and reported failure. Every failure path returns -1.
 */
package database;

import java.util.Arrays;

import app.core3.ErrorLogger;

import sqlite.SessionStateTask;
import tasks.DbTask;

public final class InsertTask implements DbTask {
    public final int mode;
    public final SessionStateTask helper;
    /**
     * This is always null and is passed as the nullColumnHack argument of both insert calls.
     */
    public final String nullColumnHack = null;
    public final String table;
    public final ContentValuesBuilder values;

    /**
     * The builder is stored rather than converted, so toContentValues runs only when insert is
     * called.
     */
    public InsertTask(SessionStateTask databaseHelper, String str, ContentValuesBuilder contentValuesBuilder, int i) {
        this.mode = i;
        this.helper = databaseHelper;
        this.table = str;
        this.values = contentValuesBuilder;
    }

    // Mode 0 inserts plainly; any other mode replaces the row on conflict.
    public final Long insert() {
        switch (this.mode) {
            case 0: {
                SessionStateTask databaseHelper = this.helper;
                String str = this.table;
                String str2 = this.nullColumnHack;
                ContentValuesBuilder contentValuesBuilder = this.values;
                // ensureOpen runs before isOpen is checked, so a closed database gets one chance
                // to open before the insert is given up.
                databaseHelper.ensureOpen();
                Long l10 = -1L;
                try {
                    if (databaseHelper.isOpen()) {
                        return Long.valueOf(databaseHelper.database.insertOrThrow(str, str2, contentValuesBuilder.toContentValues()));
                    }
                    // Nothing is thrown here; the failure is reported and -1 is returned, the same
                    // result a thrown error produces.
                    databaseHelper.reportFailure("DB insertion failed, database not initialized");
                    return l10;
                } catch (Exception e10) {
                    ErrorLogger.log(0, "DB insertion failed: " + e10.getMessage() + Arrays.toString(e10.getStackTrace()), e10);
                    StringBuilder sb = new StringBuilder("DB insertion failed due to: ");
                    sb.append(e10.getMessage());
                    sb.append(Arrays.toString(e10.getStackTrace()));
                    databaseHelper.reportFailure(sb.toString());
                    return l10;
                } catch (OutOfMemoryError e11) {
                    ErrorLogger.log(0, "DB insertion failed: " + e11.getMessage() + Arrays.toString(e11.getStackTrace()), e11);
                    StringBuilder sb2 = new StringBuilder("DB insertion failed due to: ");
                    sb2.append(e11.getMessage());
                    sb2.append(Arrays.toString(e11.getStackTrace()));
                    databaseHelper.reportFailure(sb2.toString());
                    return l10;
                }
            }
            default:
                SessionStateTask databaseHelper = this.helper;
                String str = this.table;
                String str2 = this.nullColumnHack;
                ContentValuesBuilder contentValuesBuilder = this.values;
                databaseHelper.ensureOpen();
                Long l10 = -1L;
                try {
                    if (databaseHelper.isOpen()) {
                        // 5 is SQLiteDatabase.CONFLICT_REPLACE, so a row that clashes on a unique
                        // key is deleted and the new one is inserted in its place.
                        return Long.valueOf(databaseHelper.database.insertWithOnConflict(str, str2, contentValuesBuilder.toContentValues(), 5));
                    }
                    databaseHelper.reportFailure("DB insertion with on conflict replace failed");
                    return l10;
                } catch (Exception e10) {
                    ErrorLogger.log(0, "DB insertion with on conflict replace failed: " + e10.getMessage() + Arrays.toString(e10.getStackTrace()), e10);
                    StringBuilder sb = new StringBuilder("DB insertion with on conflict replace failed due to: ");
                    sb.append(e10.getMessage());
                    sb.append(Arrays.toString(e10.getStackTrace()));
                    databaseHelper.reportFailure(sb.toString());
                    return l10;
                } catch (OutOfMemoryError e11) {
                    ErrorLogger.log(0, "DB insertion with on conflict replace failed: " + e11.getMessage() + Arrays.toString(e11.getStackTrace()), e11);
                    StringBuilder sb2 = new StringBuilder("DB insertion with on conflict replace failed due to: ");
                    sb2.append(e11.getMessage());
                    sb2.append(Arrays.toString(e11.getStackTrace()));
                    databaseHelper.reportFailure(sb2.toString());
                    return l10;
                }
        }
    }

    @Override
    public final Object execute() {
        // Both branches call insert, which reads mode itself, so this switch does not change the
        // result.
        switch (this.mode) {
            case 0:
                return insert();
            default:
                return insert();
        }
    }
}
