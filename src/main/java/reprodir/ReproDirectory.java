package reprodir;

import app.exec.OrderedExecutor;
import app.repro.ReproManager;

/**
 * The repro screenshots directory as the ANR state steps reach it: the same owner as
 * app.repro.ReproManager, whose executor runs the directory operations under the
 * "repro-screenshots-dir-op-exec" key.
 */
public final class ReproDirectory extends ReproManager {
    public ReproDirectory(OrderedExecutor orderedExecutor) {
        super(orderedExecutor);
    }
}
