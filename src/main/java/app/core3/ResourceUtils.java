package app.core3;

import java.io.Closeable;

/**
 * Closing of resources at the end of a use block.
 */
public final class ResourceUtils {
    private ResourceUtils() {
    }

    /**
     * Closes resource (nothing for null). When the block failed with cause, a failure to close is
     * added to cause as suppressed; otherwise it is thrown.
     */
    public static void closeFinally(Closeable resource, Throwable cause) {
        if (resource == null) {
            return;
        }
        if (cause == null) {
            try {
                resource.close();
            } catch (java.io.IOException e) {
                throw new RuntimeException(e);
            }
            return;
        }
        try {
            resource.close();
        } catch (Throwable closeError) {
            cause.addSuppressed(closeError);
        }
    }
}
