/*
 * Builds a TerminationSnapshot for a detected termination and attaches what is on hand. The device
 * state is saved to a timestamped file when both a context and a state are given, and an incident
 * report is built from a given file when a context is present. The session id is set last.
 */
package app.termination;

import android.content.Context;
import android.net.Uri;

import app.core3.CrashReportFilesKt;
import app.core3.DispatcherProvider;
import kotlin.jvm.internal.Intrinsics;
import ibg.state.SessionRecord;
import ibg.state.StepType;
import sources.FlagSource;
import tracking.Tracker;
import values.TaskResult;

import java.io.File;

public final class TerminationStateFactory {
    public static TerminationSnapshot createTerminationState(Context context, long id, String sessionId, SessionRecord stepProvider, File file) {
        TerminationSnapshot terminationSnapshot = new TerminationSnapshot(DispatcherProvider.getDispatcher(), id);
        Uri uri = null;
        // With no context or no device state, stateUri stays null.
        if (!(context == null || stepProvider == null)) {
            // The state file is placed relative to the snapshot's own report file, so the id must
            // be set before this call.
            File stateFile = CrashReportFilesKt.createTimestampedFile(terminationSnapshot.getFile(context), "app_termination_state");
            uri = Tracker.getInstance(context).submit(new FlagSource(stateFile, stepProvider.getSteps(), 25)).execute();
            // Throws if execute returns null, so a save that yields no uri fails the whole call.
            Intrinsics.checkNotNullExpressionValue(uri, "getIncidentStateFile(sav\u2026 .execute()\n            }");
        }
        terminationSnapshot.stateUri = uri;
        if (!(file == null || context == null)) {
            // Returns a pair whose first value is the report path and whose second value is a flag
            // passed on with it.
            TaskResult buildIncidentReport = CrashReportFilesKt.buildIncidentReport(context, String.valueOf(id), terminationSnapshot.getFile(context), file);
            String path = (String) buildIncidentReport.first;
            boolean booleanValue = (Boolean) buildIncidentReport.second;
            // A null path means no report, so nothing is added to the event buffer.
            if (path != null) {
                terminationSnapshot.eventBuffer.add(Uri.parse(path), StepType.VISUAL_USER_STEPS, booleanValue);
            }
        }
        terminationSnapshot.sessionId = sessionId;
        return terminationSnapshot;
    }
}
