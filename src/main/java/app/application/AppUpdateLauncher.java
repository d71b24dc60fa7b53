package app.application;

import android.app.Application;

/**
 * Keeps the Application the SDK was started with, so that code running without a context at hand
 * (the SDK's entry point, key generation) can still reach it. instance is null until init runs.
 */
public final class AppUpdateLauncher {
    public static volatile AppUpdateLauncher instance;

    public final Application application;

    private AppUpdateLauncher(Application application) {
        this.application = application;
    }

    /**
     * Only the first call with a non-null application creates the instance; later calls keep it.
     */
    public static synchronized AppUpdateLauncher init(Application application) {
        if (instance == null && application != null) {
            instance = new AppUpdateLauncher(application);
        }
        return instance;
    }

    public static AppUpdateLauncher getInstance() {
        return instance;
    }

    public Application getApplication() {
        return application;
    }
}
