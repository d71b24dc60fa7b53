package terminationsync;

import app.termination.TerminationSnapshot;
import kotlin.Lazy;
import persistence.TerminationPersister;

/**
 * The sync of detected app terminations: reports each one still at its first attempt as a user
 * termination (unless the validator counts it as a crash) through the network manager, and
 * settles the others.
 */
public final class TerminationSyncJob {
    /** The crashvalidation.TerminationValidator deciding whether a termination was a crash. */
    public final Lazy validator;
    /** The com.instabug.library.networkv2.NetworkManager the reports are sent with. */
    public final Lazy networkManager;

    public TerminationSyncJob(Lazy validator, Lazy networkManager) {
        this.validator = validator;
        this.networkManager = networkManager;
    }

    /**
     * A termination past its first attempt was already reported: nothing is sent again, and its
     * state is persisted so it is not picked up once more.
     */
    public void handleState(TerminationSnapshot snapshot) {
        TerminationPersister.persist(snapshot);
    }
}
