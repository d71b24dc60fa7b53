package app.launch;

import app.instabug.core2.ServiceLocator;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Supplies the launch configuration from the {@link ServiceLocator} when first requested.
 */
public final class LaunchDispatcher extends Lambda implements Function0 {

    public static final LaunchDispatcher INSTANCE = new LaunchDispatcher(0);

    @Override
    public final Object invoke() {
        // Callers cast this result to FeatureFlags, so any other type causes a ClassCastException
        // there.
        return ServiceLocator.getCacheManager();
    }

    public LaunchDispatcher(int arity) {
        super(arity);
    }

}
