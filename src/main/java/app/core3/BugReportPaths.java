/*
 * Builds the directory path for one bug report under the tracker root directory, or returns null
 * when either the context or the time stamp is missing.
 */
package app.core3;

import android.content.Context;

import java.io.File;

import tracking.Tracker;

public abstract class BugReportPaths {
    public static final String bugReportDir(Context mContext, String timeStamp) {
        if (timeStamp != null && mContext != null) {
            File extDir = Tracker.rootDirectory(mContext);
            // A time stamp of 123 gives a path ending in /bug_reporting/Bug_123/, with the
            // trailing slash included.
            return extDir.getAbsolutePath() + "/" + "bug_reporting" + "/" + "Bug_" + timeStamp + "/";
        }

        return null;
    }
}
