package app.anr;

import app.crash.ExecutorProvider;
import app.functions.FunctionLambda;
import app.lambdas.ConfigProvider;

/**
 * Builds the SessionDirProvider held by BgAnrProviders.sessionDirProvider, on top of the crash
 * file manager.
 */
public final class SessionDirProviderFactory extends FunctionLambda implements ConfigProvider {
	public static final SessionDirProviderFactory INSTANCE;

	@Override
	public final Object create() {
        return new SessionDirProvider(
            ExecutorProvider.getCrashFileManager()
        );
	}

	public SessionDirProviderFactory(final int n) {
		super(n);
	}

	static {
		INSTANCE = new SessionDirProviderFactory(0);
	}
}
