/*
 * Shared zero-argument supplier that returns a fresh AtomicBoolean, set to false, on every call,
 * so no two callers share a flag.
 */
package app.state.lazy;

import java.util.concurrent.atomic.AtomicBoolean;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class AtomicBooleanSupplier extends Lambda implements Function0 {
    public static final AtomicBooleanSupplier instance = new AtomicBooleanSupplier(0);

    @Override // app.function.ConfigProvider
    public final Object invoke() {
        return new AtomicBoolean(false);
    }

    public AtomicBooleanSupplier(int i) {
        super(i);
    }
}
