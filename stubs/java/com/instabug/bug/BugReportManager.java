// Stand-in for the Instabug SDK's live-bug manager (com.instabug.bug), which no registry serves.
// It is the same object as LiveBugManager.getInstance(): it holds the one report being written,
// from invocation until it is sent or dropped, and what the form is waiting for.
package com.instabug.bug;

import android.app.Activity;

import com.instabug.bug.model.Bug;

public class BugReportManager {
    /** The report being written, or null when none is in progress. */
    public Bug bug;
    /** True while the form is away fetching an attachment (screenshot, gallery, recording). */
    public boolean attachmentPending;
    /** What the pending attachment is, or null. */
    public AttachmentAction attachmentAction;

    BugReportManager() {
    }

    public static BugReportManager getInstance() {
        return LiveBugManager.getInstance();
    }

    /** The form is back on screen: nothing is pending any more. */
    public static void resumeReporting(Activity activity) {
        BugReportManager manager = getInstance();
        manager.attachmentPending = false;
        manager.attachmentAction = null;
    }
}
