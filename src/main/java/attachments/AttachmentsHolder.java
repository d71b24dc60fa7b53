package attachments;

import java.util.ArrayList;

/**
 * The attachment records (ibg.state.AttachmentRecord) of one report, in the order they were added.
 */
public final class AttachmentsHolder {
    public ArrayList attachments = new ArrayList();
}
