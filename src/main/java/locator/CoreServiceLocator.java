package locator;

import app.instabug.core.UserStepsLog;

/**
 * The core pieces that crash and ANR reports read from: the log of the user's steps and the store
 * of the visual user steps' screenshots.
 */
public final class CoreServiceLocator {
    private CoreServiceLocator() {
    }

    public static UserStepsLog getUserStepsProvider() {
        return di.ServiceLocator.userStepsLog.getValue();
    }

    /** The repro screenshots directory shared by the crash features (a VisualStepsStore). */
    public static Object getVisualStepsStore() {
        return app.common.FeatureFlags.getReproManager();
    }
}
