package cleanup;

import java.io.File;

import ibg.state.Attachment;

/**
 * Removes the local copies of attachments that are no longer needed.
 */
public final class AttachmentFiles {
    private AttachmentFiles() {
    }

    /**
     * Deletes the attachment's local file if it has one; the attachment itself is left as it is.
     */
    public static void deleteFile(Attachment attachment) {
        File file = attachment.file;
        if (file != null && file.exists()) {
            file.delete();
        }
    }
}
