// Stands for androidx.camera.core.impl.utils.executor.CameraXExecutors (CameraX's shared executors).
package app.core3;

import androidx.camera.core.impl.utils.executor.CameraXExecutors;

import java.util.concurrent.Executor;

/**
 * The executors the camera code hands its callbacks to.
 */
public final class ExecutorsCompat {
    private ExecutorsCompat() {
    }

    /** Runs each task at once on the calling thread. */
    public static Executor directExecutor() {
        return CameraXExecutors.directExecutor();
    }
}
