package di;

import app.instabug.core.UserStepsLog;
import kotlin.Lazy;
import kotlin.LazyKt;

/**
 * Shared core services, each created on first use: the log of the user's steps that reports
 * and session replay read.
 */
public final class ServiceLocator {
    public static final Lazy<UserStepsLog> userStepsLog = LazyKt.lazy(UserStepsLog::new);

    private ServiceLocator() {
    }
}
