package attachments;

/**
 * Whether report attachments may be uploaded: an upload that failed with an IO error turns it off
 * for the rest of the run.
 */
public final class AttachmentState {
    public static final AttachmentState instance = new AttachmentState();
    public static volatile boolean uploadAllowed = true;

    private AttachmentState() {
    }
}
