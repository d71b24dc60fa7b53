package anrtasks;

import android.content.Context;

import java.io.IOException;

import anr.Anr;
import app.crashes.CrashHelper;
import disk.Tracker;
import logging.Logger2;
import app.obfuscated.holder.ObjectHolder;

/**
 * Runs on the disk executor once an ANR is to go: kind 22 deletes the ANR's state file (its
 * state.uri), then its directory and its anrs_table row.
 */
public final class AnrDeletionCallback implements Runnable {
    public final Anr anr;
    public final int kind;
    public final Context context;

    public AnrDeletionCallback(Anr anr, int kind, Context context) {
        this.anr = anr;
        this.kind = kind;
        this.context = context;
    }

    @Override
    public void run() {
        switch (kind) {
            case 22:
                try {
                    Tracker.create(new ObjectHolder(anr.state.uri)).executeSync();
                } catch (IOException e) {
                    // The row and directory still go; a leftover state file is only logged.
                    Logger2.error("IBG-CR", "couldn't delete state file of ANR " + anr.id + ": " + e.getMessage());
                }
                CrashHelper.deleteStateFile(anr, context);
                CrashHelper.deleteAnr(anr);
                return;
            default:
                throw new IllegalStateException("unknown AnrDeletionCallback kind " + kind);
        }
    }
}
