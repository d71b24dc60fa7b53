// Stand-in for the Instabug SDK's live-bug manager (com.instabug.bug, shrunk to d_2), which no
// registry serves: the shrunk name of BugReportManager. It holds the one report being written
// (bug), from invocation until it is sent or dropped.
package com.instabug.bug;

import android.content.Context;

import com.instabug.bug.model.Bug;

public final class d_2 extends BugReportManager {
    private static d_2 instance;

    public static synchronized d_2 d() {
        if (instance == null) {
            instance = new d_2();
        }
        return instance;
    }

    /** Starts a new report unless one is already in progress. */
    public void e(Context context) {
        if (bug == null) {
            bug = new Bug();
        }
    }

    /** Drops what the current report collected: its attachments and its recording. */
    public void g() {
        if (bug != null) {
            bug.attachments.clear();
            bug.M = null;
        }
    }
}
