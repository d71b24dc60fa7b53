package upload;

/**
 * The bug uploader (app.lanvalin.BugsUploader) under the name the state logs callback
 * (CompositeHandler kind 21) uses; uploadLogs, uploadAttachments and running are inherited.
 */
public final class BugUploader extends app.lanvalin.BugsUploader {
    public static final BugUploader INSTANCE = new BugUploader();

    /**
     * The callback's name for the uploader's running flag. A Java static field can't share the
     * storage of another, so this is a second flag that the callback clears after an IOException;
     * nothing reads it. The callback's two writes belong on {@code running} (see the report).
     */
    public static volatile boolean inProgress;

    private BugUploader() {
    }
}
