package app.features;

import app.instabug.core.TabListenerRegistry;

import kotlin.Lazy;
import kotlin.LazyKt;

/**
 * Holds the SDK core's shared, lazily created services.
 */
public final class FeatureFlags {

    /**
     * The one registry of tab-layout listeners, shared by the activity and fragment trackers.
     */
    public static final Lazy tabListenerRegistry = LazyKt.lazy(() -> new TabListenerRegistry());

    /** The root of the screens the SDK follows for repro steps (activities and their fragments). */
    public static final Lazy screensRoot = LazyKt.lazy(() -> new app.instabug.core.PageList());

    /** The activity callbacks that keep screensRoot in step with the app's activities. */
    public static final Lazy lifecycleListener = LazyKt.lazy(
            () -> new app.instabug.core.ScreenLifecycleCallbacks((app.instabug.core.PageList) screensRoot.getValue()));

    /** Records screen life-cycle events as user steps. */
    public static final Lazy stepTracker = LazyKt.lazy(() -> new app.instabug.core.StepTracker());

    public static app.instabug.core.ScreenLifecycleCallbacks getLifecycleListener() {
        return (app.instabug.core.ScreenLifecycleCallbacks) lifecycleListener.getValue();
    }

    public static app.instabug.core.StepTracker getStepTracker() {
        return (app.instabug.core.StepTracker) stepTracker.getValue();
    }

    private FeatureFlags() {
    }

    /** The sessions' screen-off wiring, made once by the activity tracker at start (kind 27). */
    public static app.flags.FlagSource flagSource;
}
