package uploaderrors;

/**
 * The error an upload callback receives when an ANR's logs could not be uploaded; it names what was
 * being uploaded.
 */
public class UploadError extends Exception {
    public UploadError(String message) {
        super(message);
    }

    public UploadError(String message, Throwable cause) {
        super(message, cause);
    }
}
