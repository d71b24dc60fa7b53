/*
 * Helpers that lay out crash-report files on disk. getCrashReportFile makes a crash-reports folder
 * under the tracker's cache directory, marks it with a .nomedia file and names the report
 * prefix_incidentId. createTimestampedFile builds a prefix_millis.txt path. buildIncidentReport
 * zips the screenshots for an incident through AppUtils and pairs a resolved path with the
 * attachment's success flag.
 */
package app.core3;

import android.content.Context;
import android.net.Uri;
import kotlin.Pair;
import app.logs.Analytics;
import app.reactive.NullChecks;
import app.tabs.TabUrlResolver;
import app.tracking.AttachmentResult;
import tracking.Tracker;
import utils.AppUtils;
import java.io.File;

public abstract class CrashReportFilesKt {
    public static final File getCrashReportFile(Context ctx, String prefix, String incidentId) {
        NullChecks.checkParameterNotNull("ctx", ctx);
        NullChecks.checkParameterNotNull("prefix", prefix);
        NullChecks.checkParameterNotNull("incidentId", incidentId);
        File cacheDir = Tracker.getCacheDirectory(ctx);
        File reportsDir = new File(cacheDir, "crash-reports");
        if (!reportsDir.exists()) {
            reportsDir.mkdirs();
        }
        // A failure to create the .nomedia marker is only logged through Analytics. It does not
        // stop the method, so the report path is returned either way.
        try {
            File noMediaFile = new File(reportsDir, ".nomedia");
            if (!noMediaFile.exists()) {
                noMediaFile.createNewFile();
            }
        } catch (Throwable e) {
            Analytics.logError(e);
        }
        // For example, prefix "anr" and incidentId "42" give the file name anr_42 inside
        // crash-reports.
        String fileName = String.valueOf(prefix) + '_' + incidentId;
        return new File(reportsDir, fileName);
    }

    public static final File createTimestampedFile(File parentDir, String prefix) {
        // Only the path is built here and no file is created. For example, prefix "log" at time
        // 1234 ms gives log_1234.txt.
        return new File(parentDir, String.valueOf(prefix) + '_' + System.currentTimeMillis() + ".txt");
    }
    
    public static final Pair buildIncidentReport(Context context, String incidentId, File reportSourceDir, File screenshotsDir) {
        NullChecks.checkParameterNotNull("ctx", context);
        NullChecks.checkParameterNotNull("incidentId", incidentId);
        NullChecks.checkParameterNotNull("screenshotsDir", screenshotsDir);
        AttachmentResult attachmentResult = AppUtils.zipAndEncryptAttachments(context, screenshotsDir, incidentId);
        Uri attachedUri = attachmentResult.uri;
        // When the attachment has no URI, a null path string is handed to TabUrlResolver, together
        // with the source directory's absolute path ending in a slash.
        String attachedUriString = (attachedUri == null ? null : attachedUri.getPath());
        return new Pair(TabUrlResolver.resolve(context, attachedUriString, NullChecks.concatValue(reportSourceDir.getAbsolutePath(), "/")),
                attachmentResult.success);
    }
}
