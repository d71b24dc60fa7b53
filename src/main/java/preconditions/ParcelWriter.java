package preconditions;

import android.content.Context;

import com.instabug.bug.model.Bug;

import app.database.schema.DatabaseProvider;
import app.logs.ResponseUtils;
import checks.Preconditions;
import sqlite.SessionStateTask;

/**
 * Argument checks, and the clean-up of a bug report once it is sent: its attachment records and
 * its row in bugs_table are deleted.
 */
public final class ParcelWriter {
    private ParcelWriter() {
    }

    /** Throws IllegalArgumentException with the message when the condition does not hold. */
    public static void checkArgument(String message, boolean condition) {
        Preconditions.checkArgument(message, condition);
    }

    public static void deleteState(Bug bug, Context context) {
        if (bug.id == null) {
            return;
        }
        ResponseUtils.deleteAttachments(bug.id);
        SessionStateTask database = DatabaseProvider.getInstance().openDatabase();
        if (database != null) {
            database.delete("bugs_table", "id=? ", new String[]{bug.id});
        }
    }
}
