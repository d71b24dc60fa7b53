package upload;

/**
 * The bug uploader (app.lanvalin.BugsUploader) under the name the state logs callback
 * (CompositeHandler kind 21) uses; uploadLogs, uploadAttachments and running are inherited.
 */
public final class BugUploader extends app.lanvalin.BugsUploader {
    public static final BugUploader INSTANCE = new BugUploader();

    private BugUploader() {
    }
}
