package crash;

import android.content.Context;

import java.io.File;

import app.core.Dispatcher;
import app.core3.CrashReportFilesKt;
import attachments.AttachmentsHolder;
import crash.model.CrashInfoProvider;
import crash.model.CrashType;
import crash.report.LogSeverity;
import crash.report.ReportUploadState;
import ibg.state.SessionRecord;

/**
 * One crash as crashes_table keeps it: its id, the metadata it was reported with, its upload
 * state, the state captured at the crash (kept in a file, state.uri) and its attachments. Its
 * files live in the crash report directory keyed by the type name and the id.
 */
public final class CrashReport implements CrashInfoProvider {
    public final String id;
    public final IncidentMetadata metadata;
    public final AttachmentsHolder attachmentsHolder = new AttachmentsHolder();
    public SessionRecord state;
    public String crashMessage;
    public ReportUploadState crashState = ReportUploadState.READY_TO_BE_SENT;
    public boolean handled;
    public String temporaryServerToken;
    public String threadsDetails;
    public String fingerprint;
    public LogSeverity level;
    public int retryCount;
    public CrashType type;

    public CrashReport(String id, Dispatcher metadata) {
        this.id = id;
        this.metadata = new IncidentMetadata(metadata);
    }

    @Override
    public CrashType getType() {
        // A handled crash was reported by the app itself: a non-fatal.
        return type != null ? type : (handled ? CrashType.NonFatalCrash : CrashType.FatalCrash);
    }

    @Override
    public File getFile(Context context) {
        return CrashReportFilesKt.getCrashReportFile(context, getType().name(), id);
    }

    @Override
    public Dispatcher getPayload() {
        return metadata.dispatcher;
    }
}
