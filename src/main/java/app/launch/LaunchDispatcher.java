package app.launch;

import app.instabug.core2.ServiceLocator;
import functions.ConfigProvider;
import lambdas.FunctionLambda;

/**
 * Supplies the launch configuration from the {@link ServiceLocator} when first requested.
 */
public final class LaunchDispatcher extends FunctionLambda implements ConfigProvider {

    public static final LaunchDispatcher INSTANCE = new LaunchDispatcher(0);

    @Override
    public final Object get() {
        // Callers cast this result to FeatureFlags, so any other type causes a ClassCastException
        // there.
        return ServiceLocator.getCacheManager();
    }

    public LaunchDispatcher(int arity) {
        super(arity);
    }

}
