package model;

import android.content.Context;

import java.io.File;

import app.core.Dispatcher;
import app.core3.CrashReportFilesKt;
import crash.model.CrashInfoProvider;
import crash.model.CrashType;
import ibg.state.SessionRecord;
import session.SessionManager;

/**
 * One ANR report: its id, the main thread's data and all threads' data (JSON texts), the message
 * shown for it, the device state captured with it and its attachments. originId links a
 * background ANR to the OS exit record it came from. Its files live in the crash report directory
 * under the type name and the id.
 */
public final class AnrReport implements CrashInfoProvider {
    public final String id;
    public final String mainThreadData;
    public final String threadsData;
    public final String message;
    public SessionRecord state;
    public final Dispatcher metadata;
    public final SessionManager attachments = new SessionManager(3);
    public String originId;
    public CrashType type = CrashType.ANR;

    public AnrReport(String id, String mainThreadData, String threadsData, String message, SessionRecord state,
            Dispatcher metadata) {
        this.id = id;
        this.mainThreadData = mainThreadData;
        this.threadsData = threadsData;
        this.message = message;
        this.state = state;
        this.metadata = metadata;
    }

    /** The report's directory (created with its parent when missing). */
    public File getReportDir(Context context) {
        File dir = getFile(context);
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return dir;
    }

    @Override
    public Dispatcher getPayload() {
        return metadata;
    }

    @Override
    public File getFile(Context context) {
        return CrashReportFilesKt.getCrashReportFile(context, getType().name(), id);
    }

    @Override
    public CrashType getType() {
        return type;
    }

    /** The upload state the report is stored with (anr_upload_state). */
    public int stateCode;
}
