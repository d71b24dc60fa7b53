package crashreport2;

import android.content.Context;
import android.net.Uri;
import app.core.Dispatcher;
import app.core3.CrashReportFilesKt;
import kotlin.jvm.internal.Intrinsics;
import crash.model.CrashInfoProvider;
import crash.model.CrashType;
import java.io.File;
import session.SessionManager;
import ibg.state.SessionRecord;

/**
 * Crash info for a fatal hang. The type is always FatalHang, and the payload is the dispatcher
 * given at construction.
 */
public final class FatalHangReport implements CrashInfoProvider {
    public SessionRecord sessionRecord;
    public final SessionManager attachments = new SessionManager(3);
    public int attemptCount = 1;
    public final Dispatcher callback;
    public String message;
    public String networkState = "NA";
    public final CrashType hangType = CrashType.FatalHang;
    public Uri fileUri;
    public final String reportId;
    public String stackTrace;
    public String processName;
    public String threadName;

    public FatalHangReport(String id, Dispatcher dispatcher) {
        Intrinsics.checkNotNullParameter(id, "id");
        reportId = id;
        callback = dispatcher;
    }

    @Override
    public final CrashType getType() {
        return hangType;
    }

    @Override
    public final File getFile(Context context) {
        Intrinsics.checkNotNullParameter(context, "ctx");
        // The file path is keyed by the type name and reportId, so each report id maps to its own
        // file.
        File crashReportFile = CrashReportFilesKt.getCrashReportFile(context, hangType.name(), reportId);
        return crashReportFile;
    }

    @Override
    public final Dispatcher getPayload() {
        return callback;
    }

    /**
     * Where the report is in its upload: 1 until the report itself is sent, then 3 while its logs
     * are still to be uploaded (the sender sets it before the stored copy is updated).
     */
    public int state = 1;
}
