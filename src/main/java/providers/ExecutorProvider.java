package providers;

import app.crash.CrashHandlerHolder;
import crashmapping.CrashStateMapper;
import kotlin.Lazy;
import kotlin.LazyKt;

/**
 * The crash reporter's shared helpers, each made on first use: the crash handler holder that the
 * lifecycle state hands out, and the mapper that turns a crash's state into event data.
 */
public final class ExecutorProvider {
    public static final Lazy stateLazy = LazyKt.lazy(() -> CrashHandlerHolder.INSTANCE);
    public static final Lazy crashLazy = LazyKt.lazy(CrashStateMapper::new);

    private ExecutorProvider() {
    }
}
