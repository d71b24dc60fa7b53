package bugs;

import features.FeatureFlag;

/**
 * The bugs_table columns that the upload steps rewrite. Both are stored as plain text: the stored
 * bugs are read back (DiagnosticsDatabase.getBugReports) without decrypting them.
 */
public final class BugColumns {
    /** The bug's upload step, stored as the ReportUploadState constant's name. */
    public static final FeatureFlag STATE = new FeatureFlag("bug_state", Boolean.TRUE);
    /** The token the server gave the bug when the report itself was sent. */
    public static final FeatureFlag TEMPORARY_SERVER_TOKEN = new FeatureFlag("temporary_server_token", Boolean.TRUE);

    private BugColumns() {
    }
}
