/*
 * Zero-argument function that builds a new CrashSettings on each invoke; Providers.coreProvider
 * wraps its shared instance.
 */
package app.providers;

import app.crash2.CrashSettings;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function0;

public final class SessionProviderFactory extends Lambda implements Function0 {

    public static final SessionProviderFactory instance = new SessionProviderFactory(0);

    @Override
    public final Object invoke() {
        return new CrashSettings();
    }

    public SessionProviderFactory(int arity) {
        super(arity);
    }
}
