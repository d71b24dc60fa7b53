package upload;

/** When the bundle queue was last uploaded, last failed, and last told to retry later. */
public class UploadState {
    public final Timestamp lastAttempt = new Timestamp("last_upload_attempt");
    public final Timestamp lastError = new Timestamp("last_failed_upload");
    public final Timestamp retryTime = new Timestamp("retry_after");
}
