/*
 * Shared zero-argument supplier that returns a new AtomicLong starting at zero on each call, so
 * callers never share one counter.
 */
package app.state.lazy;

import java.util.concurrent.atomic.AtomicLong;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class AtomicLongSupplier extends Lambda implements Function0 {
    public static final AtomicLongSupplier instance = new AtomicLongSupplier(0);

    @Override // app.function.ConfigProvider
    public final Object invoke() {
        return new AtomicLong(0L);
    }

    public AtomicLongSupplier(int i) {
        super(i);
    }
}
