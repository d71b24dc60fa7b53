package crashdb;

import android.content.ContentValues;
import android.content.Context;

import app.crashes.CrashHelper;
import crash.CrashReport;

/**
 * The crash table as the upload callbacks use it: one row is updated or a crash is deleted with its
 * files. The work is done by CrashHelper.
 */
public final class CrashRepository {
    private CrashRepository() {
    }

    public static void updateCrash(String crashId, ContentValues values) {
        CrashHelper.updateCrash(crashId, values);
    }

    public static void deleteCrash(Context context, CrashReport crash) {
        CrashHelper.deleteCrash(context, crash);
    }
}
