package session;

import android.net.Uri;

import java.util.ArrayList;
import java.util.List;

import ibg.state.AttachmentRecord;

/**
 * The attachment records of one incident (a termination, a fatal hang...), in the order they were
 * added. kind tells which incident type owns them (3 for the incident reports).
 */
public final class SessionManager {
    public final int kind;
    public final List items = new ArrayList();

    public SessionManager(int kind) {
        this.kind = kind;
    }

    /**
     * Adds the file at uri as an attachment of the given type (its name is the file name). An
     * encrypted file is marked not ready, since it must be decrypted before it is uploaded.
     */
    public void add(Uri uri, Object type, boolean encrypted) {
        AttachmentRecord record = new AttachmentRecord();
        record.name = uri.getLastPathSegment();
        record.localPath = uri.getPath();
        record.type = String.valueOf(type);
        record.ready = !encrypted;
        items.add(record);
    }
}
