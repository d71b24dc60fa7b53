package ibg.state;

import java.io.Serializable;

/**
 * One file attached to a report (bug, crash, ANR or hang): its row id once stored, its file name,
 * where the file sits on the device, what kind of attachment it is, and whether the file is
 * complete and may be uploaded.
 */
public final class AttachmentRecord implements Serializable {
    /**
     * The attachments table's row id; -1 until the record is stored.
     */
    public long id = -1L;
    public String name;
    public String localPath;
    public String type;
    public boolean ready;

    @Override
    public String toString() {
        return "Name: " + name + ", Local Path: " + localPath + ", Type: " + type;
    }
}
