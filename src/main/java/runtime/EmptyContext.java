// Stands for kotlin.coroutines.EmptyCoroutineContext (the coroutine context with no elements).
package runtime;

import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;

/**
 * The coroutine context that holds no elements.
 */
public final class EmptyContext {
    public static final CoroutineContext INSTANCE = EmptyCoroutineContext.INSTANCE;

    private EmptyContext() {
    }
}
