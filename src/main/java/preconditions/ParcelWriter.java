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

    /**
     * A bug met while the server rate-limits bug reports is not sent: it is dropped, its
     * attachment files deleted and its rows removed (deleteState), so that the stored reports don't
     * pile up while the limit lasts.
     */
    public static void handleRateLimitedBug(Bug bug, Context context) {
        for (ibg.state.AttachmentRecord record : bug.getAttachments()) {
            if (record.localPath != null) {
                new java.io.File(record.localPath).delete();
            }
        }
        deleteState(bug, context);
    }

    /**
     * Deletes the screen recording saved with a report (its file uri); a failed delete is only
     * logged.
     */
    public static void deleteVideo(android.net.Uri video) {
        String path = video.getPath();
        if (path != null && !new java.io.File(path).delete()) {
            logging.Logger2.warn("IBG-CR", "Couldn't delete the video file " + path);
        }
    }
}
