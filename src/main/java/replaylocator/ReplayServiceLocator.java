package replaylocator;

import app.instabug.core.UserStepsLog;
import kotlin.Lazy;

/**
 * Services session replay reads: the same user steps log the core keeps (di.ServiceLocator), so
 * replay and reports see the same steps.
 */
public final class ReplayServiceLocator {
    public static final Lazy<UserStepsLog> userStepsLog = di.ServiceLocator.userStepsLog;

    private ReplayServiceLocator() {
    }
}
