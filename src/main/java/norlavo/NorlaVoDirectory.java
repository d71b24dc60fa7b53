/*
 * Locates the session-replay folder under a base directory obtained from the context supplier and
 * the base-dir supplier. It lists span subdirectories as SessionFiles. Work on the folder is
 * submitted to the shared executor under the "SR-dir-exec" key, which the store and the screenshot
 * writer also use. directoryName names the current span, and SafeDirectoryTask and SafeFileTask
 * read it when they run.
 */
package norlavo;

import android.content.Context;

import kotlin.jvm.internal.Intrinsics;
import kotlin.collections.EmptyList;
import defaults.BaseDirSupplier;
import defaults.ContextSupplier;
import app.exec.OrderedExecutor;
import app.exec.TaskExecutor;
import app.crashes2.NameFilter;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import tasks.DispatchTask;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.FutureTask;

/**
 * Stores Session Replay files in the local disk.
 */
public final class NorlaVoDirectory {

    public final Function0 contextProvider;
    public final Function1 directoryProvider;

    public final TaskExecutor executor;
    public String directoryName;

    public NorlaVoDirectory(OrderedExecutor executor) {
        ContextSupplier contextProvider = ContextSupplier.INSTANCE;
        BaseDirSupplier directoryProvider = BaseDirSupplier.INSTANCE;
        this.executor = executor;
        this.contextProvider = contextProvider;
        this.directoryProvider = directoryProvider;
    }

    /**
     * Returns null when there is no context or no base directory, so every caller must handle a
     * missing folder.
     */
    public final File getDirectory() {
        Context context = (Context) this.contextProvider.invoke();
        if (context != null) {
            File baseDir = (File) this.directoryProvider.invoke(context);
            if (baseDir != null) {
                return new File(baseDir, "session-replay");
            }
        }
        return null;
    }

    public static final List listSpanDirectories(NorlaVoDirectory directory) {
        File dir = directory.getDirectory();
        // listFiles returns null when the folder is missing or cannot be read, and that leads to
        // the empty list below.
        File[] spanDirs = dir != null ? dir.listFiles(new NameFilter(2, directory)) : null;
        List list = null;
        if (spanDirs != null) {
            ArrayList arrayList = new ArrayList(spanDirs.length);
            for (File spanDir : spanDirs) {
                String spanDirName = spanDir.getName();
                Intrinsics.checkNotNullExpressionValue(spanDirName, "spanDir.name");
                arrayList.add(new SessionFiles(dir, spanDirName));
            }
            list = arrayList;
        }
        // The result is never null: a missing folder yields the empty list.
        return list == null ? EmptyList.INSTANCE : list;
    }

    public final FutureTask runOnDirectory(ArtifactProcessor operation) {
        // Mode 1 passes the session-replay folder itself to the operation; the future yields null
        // if the folder is missing or the operation fails.
        SafeDirectoryTask task = new SafeDirectoryTask("Failure while running operation on SR dir", this, operation, 1);

        OrderedExecutor orderedExecutor = (OrderedExecutor) this.executor;
        return orderedExecutor.submitForKey(
                "SR-dir-exec",
                task
        );
    }

    public final void deleteSpanDirectory(String name) {
        TaskExecutor taskExecutor = this.executor;

        // Deletion runs asynchronously under the same key, and no result or failure reaches the
        // caller.
        DispatchTask dispatchTask = new DispatchTask(taskExecutor, this, name);

        OrderedExecutor orderedExecutor = (OrderedExecutor) taskExecutor;
        orderedExecutor.executeKeyed(dispatchTask, "SR-dir-exec");
    }

    /**
     * The span (session) now being recorded; it is also kept in directoryName, which the cleanup
     * reads so the current span's directory is never deleted.
     */
    public String currentSpanId;
}
