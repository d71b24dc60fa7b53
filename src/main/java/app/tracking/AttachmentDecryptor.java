package app.tracking;

import app.termination.TerminationSnapshot;

/** Handles a synced termination's attachments once its logs were uploaded. */
public interface AttachmentDecryptor {
    void decrypt(TerminationSnapshot snapshot);
}
