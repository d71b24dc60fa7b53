// Stands for androidx.compose.runtime.MonotonicFrameClock.Key (the context key of Compose's frame clock).
package app.ordering.options;

import androidx.compose.runtime.MonotonicFrameClock;

import kotlin.coroutines.CoroutineContext;

/**
 * The key that finds the MonotonicFrameClock in a coroutine context.
 */
public final class MonotonicFrameClockKey {
    public static final CoroutineContext.Key<MonotonicFrameClock> INSTANCE = MonotonicFrameClock.Key;

    private MonotonicFrameClockKey() {
    }
}
