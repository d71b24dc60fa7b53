// Stands for kotlinx.coroutines.CoroutineExceptionHandlerKt.handleCoroutineException (uncaught coroutine errors).
package app.core3;

import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CoroutineExceptionHandlerKt;

/**
 * Reports an exception that a coroutine task could not hand back to anyone.
 */
public final class ExceptionReporter {
    private ExceptionReporter() {
    }

    /**
     * Goes to the context's CoroutineExceptionHandler when it has one; otherwise to the
     * platform's handlers and the thread's uncaught-exception handler.
     */
    public static void handle(CoroutineContext context, Throwable exception) {
        CoroutineExceptionHandlerKt.handleCoroutineException(context, exception);
    }
}
