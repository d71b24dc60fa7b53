package bugs;

import java.io.File;

import attachments.AttachmentStore;
import ibg.state.Attachment;
import logging.Logger2;

/**
 * Local bookkeeping of a bug report's attachments once the backend has them.
 */
public final class BugAttachments {
    private BugAttachments() {
    }

    /**
     * Deletes the uploaded attachment's local file and its row in the attachments table (found by
     * the attachment's name and the bug id). A failed file delete is only logged; the row is
     * removed anyway. Without a name or bug id no row is removed.
     */
    public static void deleteAttachment(Attachment attachment, String bugId) {
        File file = attachment.file;
        if (file != null) {
            if (file.delete()) {
                Logger2.debug("IBG-BR", "Attachment: " + attachment.name + " is removed");
            } else {
                Logger2.warn("IBG-BR", "Attachment: " + attachment.name + " is not removed");
            }
        }
        if (attachment.name != null && bugId != null) {
            AttachmentStore.deleteByName(attachment.name, bugId);
        }
    }
}
