package app.injection;

import dagger.hilt.android.internal.managers.ApplicationComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

/**
 * Application base that owns the app's dependency graph. No annotation processor runs here, so the
 * graph is the hand-written {@link SingletonComponentImpl}; it is built on first use and lives as
 * long as the process. Hilt's managers (ActivityComponentManager, FragmentComponentManager) find
 * it through {@link GeneratedComponentManager}.
 */
public abstract class HiltApplication extends BaseApplication implements GeneratedComponentManager<Object> {

    private final ApplicationComponentManager componentManager =
        new ApplicationComponentManager(() -> new SingletonComponentImpl(HiltApplication.this));

    public final ApplicationComponentManager componentManager() {
        return this.componentManager;
    }

    @Override
    public final Object generatedComponent() {
        return this.componentManager.generatedComponent();
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Builds the graph (and with it the API client) before the first activity asks for it.
        generatedComponent();
    }
}
