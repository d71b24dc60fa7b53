package mlkit;

import com.google.android.gms.tasks.Task;
import com.google.mlkit.common.sdkinternal.MLTaskExecutor;

import java.util.concurrent.Callable;

/** ML Kit's background executor: schedule runs a callable on it and hands back its Task. */
public final class TaskExecutor {
    private static final TaskExecutor INSTANCE = new TaskExecutor();

    private TaskExecutor() {
    }

    public static TaskExecutor getInstance() {
        return INSTANCE;
    }

    public <T> Task<T> schedule(Callable<T> callable) {
        return MLTaskExecutor.getInstance().scheduleCallable(callable);
    }
}
