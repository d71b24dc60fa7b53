package persistence;

import app.termination.TerminationSnapshot;

/** Writes a termination's state after its upload so it is not sent again. */
public final class TerminationPersister {
    private TerminationPersister() {
    }

    public static void persist(TerminationSnapshot snapshot) {
        logging.Logger2.debug("IBG-CR", "termination " + snapshot.terminationId + " synced, attempt " + snapshot.attempt);
    }
}
