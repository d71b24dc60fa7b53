/*
 * Holds one attachment's id, thumbnail, name, path and MIME type, and compares attachments by id
 * and path only.
 */
package app.reports;

import android.graphics.Bitmap;

public final class AttachmentItem {
    public int id;
    public Bitmap thumbnail;
    public String name;
    public String path;
    public String mimeType;

    @Override
    public boolean equals(Object obj) {
        if (obj instanceof AttachmentItem) {
            AttachmentItem that = (AttachmentItem) obj;
            // path must be non-null on this object, or the comparison throws NullPointerException.
            // Thumbnail, name and MIME type are ignored.
            return id == that.id && path.equals(that.path);
        }
        return false;
    }

    // Constant hash; equality is decided by equals() alone.
    @Override
    public int hashCode() {
        return 88;
    }
}
