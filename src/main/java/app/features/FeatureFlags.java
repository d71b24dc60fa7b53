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

    private FeatureFlags() {
    }
}
