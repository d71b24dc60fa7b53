/*
 * Holds the V3 sessions' shared services as static Kotlin Lazy values; each is built by its
 * provider on the first read of its value and kept, so the build order follows first use.
 */
package app.jalsato;

import kotlin.Lazy;
import kotlin.LazyKt;

/**
 * The V3 sessions' service holder: each piece is built on first use by its provider.
 */
public final class SessionManager {
    public static final SessionManager INSTANCE = new SessionManager();

    /**
     * LazyKt.lazy guards the first build with a lock, so threads racing here still get one value.
     */
    public static final Lazy dbHolder = LazyKt.lazy(DatabaseProvidersProvider.INSTANCE);
    public static final Lazy sessionConfig = LazyKt.lazy(SessionConfigProvider.INSTANCE);
    public static final Lazy experimentsStore = LazyKt.lazy(ExperimentsStoreProvider.INSTANCE);
    public static final Lazy replayConfigStore = LazyKt.lazy(ReplayConfigStoreProvider.INSTANCE);
    public static final Lazy experimentsStateListener = LazyKt.lazy(ExperimentsStateListenerProvider.INSTANCE);
    /** The sessions' executor. */
    public static final Lazy executor = LazyKt.lazy(SessionExecutorProvider.INSTANCE);
    public static final Lazy experimentsExecutor = LazyKt.lazy(ExperimentsExecutorProvider.INSTANCE);

    /**
     * Private, so INSTANCE stays the only instance.
     */
    private SessionManager() {
    }
}
