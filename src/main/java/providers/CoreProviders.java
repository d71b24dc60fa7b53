package providers;

import kotlin.Lazy;
import kotlin.LazyKt;
import sessionsettings.SessionSettings;

/**
 * Lazily made core objects that features reach for: configurationLazy gives the sessions settings.
 */
public final class CoreProviders {
    public static final Lazy configurationLazy = LazyKt.lazy(() -> SessionSettings.current);

    private CoreProviders() {
    }
}
