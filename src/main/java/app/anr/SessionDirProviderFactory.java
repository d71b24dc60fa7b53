/*
 * Supplies, as a Kotlin no-argument function, a SessionDirProvider over the crash file manager;
 * BgAnrProviders holds it lazily, so one provider is built on first access.
 */
package app.anr;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;

import app.crash.ExecutorProvider;

public final class SessionDirProviderFactory extends Lambda implements Function0 {
	public static final SessionDirProviderFactory INSTANCE;

	@Override
	public final Object invoke() {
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
