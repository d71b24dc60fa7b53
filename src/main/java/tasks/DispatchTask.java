/*
 * Looks up the replay root when it runs, not when it is built. It stops quietly if that root or
 * the name is null, and otherwise removes the named child and everything under it.
 */
package tasks;

import java.io.File;

import app.exec.TaskExecutor;
import kotlin.io.FilesKt;
import norlavo.NorlaVoDirectory;

/**
 * Deletes one span directory, by name, from the session-replay directory; queued on the
 * replay's executor.
 */
public final class DispatchTask implements Runnable {
    public final TaskExecutor executor;
    public final NorlaVoDirectory directory;
    public final String name;

    public DispatchTask(TaskExecutor executor, NorlaVoDirectory directory, String name) {
        this.executor = executor;
        this.directory = directory;
        this.name = name;
    }

    @Override
    public void run() {
        File root = directory.getDirectory();
        // The name check is needed because new File(root, null) throws NullPointerException.
        if (root == null || name == null) {
            return;
        }
        File span = new File(root, name);
        // A span that is already gone, or was never written, is left as a no-op.
        if (span.exists()) {
            FilesKt.deleteRecursively(span);
        }
    }
}
