package anr;

import android.content.Context;

import java.io.File;

import app.core.Dispatcher;
import app.core3.CrashReportFilesKt;
import attachments.AttachmentsHolder;
import crash.model.CrashInfoProvider;
import crash.model.CrashType;
import ibg.state.SessionRecord;

/**
 * One ANR as anrs_table keeps it: its id, the device state captured when it happened (kept in a
 * file, state.uri) and its attachments (metadata.attachments). Its files live in the crash report
 * directory under the ANR type name and the id.
 */
public final class Anr implements CrashInfoProvider {
    public String id;
    public SessionRecord state;
    public final AttachmentsHolder metadata = new AttachmentsHolder();
    public Dispatcher payload;

    public Anr(String id) {
        this.id = id;
    }

    @Override
    public Dispatcher getPayload() {
        return payload;
    }

    @Override
    public File getFile(Context context) {
        return CrashReportFilesKt.getCrashReportFile(context, getType().name(), id);
    }

    @Override
    public CrashType getType() {
        return CrashType.ANR;
    }
}
