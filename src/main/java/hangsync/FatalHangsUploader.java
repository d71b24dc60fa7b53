package hangsync;

import android.content.Context;

import app.database.schema.DatabaseProvider;
import app.logs.ResponseUtils;
import hangmodel.FatalHang;
import sqlite.SessionStateTask;

/**
 * Sends stored fatal hangs. Once a fatal hang and its attachments are sent, the hang is done
 * with: its attachment records and its row in fatal_hangs_table are deleted.
 */
public final class FatalHangsUploader {
    public void finishUpload(Context context, FatalHang fatalHang) {
        String id = fatalHang.metadata.id;
        ResponseUtils.deleteAttachments(id);
        SessionStateTask database = DatabaseProvider.getInstance().openDatabase();
        if (database != null) {
            database.delete("fatal_hangs_table", "id = ?", new String[]{id});
        }
    }
}
