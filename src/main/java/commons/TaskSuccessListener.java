package commons;

import java.util.concurrent.atomic.AtomicReference;

import causes.ReasonCause;
import kotlin.Lazy;
import kotlin.LazyKt;
import sdk.diagnostics.Diagnostics;

/**
 * The diagnostics pieces the crash features share: the cause native crashes are counted under
 * (the NDK feature may put its own) and the diagnostics recorder, made on first use.
 */
public final class TaskSuccessListener {
    public static final AtomicReference nativeCrashCause = new AtomicReference(new ReasonCause(1));
    public static final Lazy lazyValue = LazyKt.lazy(Diagnostics::new);

    private TaskSuccessListener() {
    }

    public static Diagnostics getDiagnostics() {
        return (Diagnostics) lazyValue.getValue();
    }
}
