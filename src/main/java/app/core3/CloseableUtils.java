package app.core3;

import java.io.Closeable;

/**
 * Closing a resource at the end of a block that may have failed, as Kotlin's use does: with no
 * failure a close error is thrown; after a failure the close error is added to it as suppressed.
 */
public final class CloseableUtils {
    private CloseableUtils() {
    }

    public static void closeFinally(Closeable closeable, Throwable cause) {
        kotlin.io.CloseableKt.closeFinally(closeable, cause);
    }
}
