package upload;

/** What the upload queue shares: its timestamps, its clock and its log. */
public class UploadManager {
    public UploadState currentState;
    public final Object clock = new Object();
    public ClaimCallback logger;

    /** The state must be set up before uploads run. */
    public static void verifyState(UploadState state) {
        if (state == null) {
            throw new IllegalStateException("Component not created");
        }
    }

    public static void verifyLogger(ClaimCallback logger) {
        if (logger == null) {
            throw new IllegalStateException("Component not created");
        }
    }
}
