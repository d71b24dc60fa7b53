package app.tracking;

import app.termination.TerminationSnapshot;

/** Handles a synced termination's attachments once its logs were uploaded. */
public interface AttachmentDecryptor {
    void decrypt(TerminationSnapshot snapshot);

    /** Moves a termination on after a sync step; the same step-by-state handling as decrypt. */
    default void handleTermination(TerminationSnapshot snapshot) {
        decrypt(snapshot);
    }

    /** The termination sync (a session.SessionWrapper) that the uploads report to, made on first use. */
    kotlin.Lazy sessionLazy = kotlin.LazyKt.lazy(() -> new session.SessionWrapper(new session.SyncBackoff()));
}
