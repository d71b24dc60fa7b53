// Stand-in for the Instabug SDK's live-bug manager (com.instabug.bug), which no registry serves:
// the one BugReportManager. It holds the one report being written
// (bug), from invocation until it is sent or dropped.
package com.instabug.bug;

import android.content.Context;

import com.instabug.bug.model.Bug;

public final class LiveBugManager extends BugReportManager {
    private static LiveBugManager instance;

    public static synchronized LiveBugManager getInstance() {
        if (instance == null) {
            instance = new LiveBugManager();
        }
        return instance;
    }

    /** Starts a new report unless one is already in progress. */
    public void startReport(Context context) {
        if (bug == null) {
            bug = new Bug();
        }
    }

    /** Drops what the current report collected: its attachments and its recording. */
    public void discardCollected() {
        if (bug != null) {
            bug.attachments.clear();
            bug.M = null;
        }
    }
}
