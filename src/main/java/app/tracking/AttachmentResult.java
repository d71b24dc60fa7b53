package app.tracking;

import android.net.Uri;

/**
 * What zipping a report's attachments gave: the zip's uri (null when zipping failed) and whether
 * the zip holds the user steps.
 */
public final class AttachmentResult {
    public final boolean success;
    public final Uri uri;

    public AttachmentResult(boolean success, Uri uri) {
        this.success = success;
        this.uri = uri;
    }
}
