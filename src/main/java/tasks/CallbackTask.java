package tasks;

import android.content.Context;

import java.io.IOException;

import app.core3.ErrorLogger;
import app.crashes.CrashHelper;
import app.obfuscated.holder.ObjectHolder;
import crash.CrashReport;
import disk.Tracker;
import logging.Logger2;

/**
 * Crash storage follow-up work. Kind 23 deletes a crash whose state lives in a file: the state
 * file first, then the crash's directory and its crashes_table row. Made with an error, it reports
 * that error (a failed bug migration) as a non-fatal.
 */
public final class CallbackTask implements Runnable {
    public final Object target;
    public final int kind;
    public final Context context;

    public CallbackTask(Object target, int kind, Context context) {
        this.target = target;
        this.kind = kind;
        this.context = context;
    }

    public CallbackTask(Throwable error) {
        this(error, -1, null);
    }

    @Override
    public void run() {
        switch (kind) {
            case 23: {
                CrashReport crashReport = (CrashReport) target;
                try {
                    Tracker.create(new ObjectHolder(crashReport.state.uri)).executeSync();
                } catch (IOException e) {
                    Logger2.error("IBG-CR", "couldn't delete state file of crash " + crashReport.id + ": " + e.getMessage());
                }
                CrashHelper.deleteStateFile(crashReport, context);
                if (crashReport.id != null) {
                    CrashHelper.deleteCrashById(crashReport.id);
                }
                return;
            }
            case -1: {
                Throwable error = (Throwable) target;
                ErrorLogger.report(0, "Error while migrating bugs to the encrypted table: " + error.getMessage(), error);
                return;
            }
            default:
                throw new IllegalStateException("unknown CallbackTask kind " + kind);
        }
    }
}
