package app.render;

import android.os.Handler;

import java.util.concurrent.Executor;
import java.util.concurrent.RejectedExecutionException;

/**
 * Runs each task on the thread of its handler (the main thread, for the shared instance of
 * SdkUtils.getMainHandlerDispatcher). A task the handler no longer takes (its looper is quitting)
 * is rejected.
 */
public final class MainHandlerDispatcher implements Executor {
    public final Handler handler;

    public MainHandlerDispatcher(Handler handler) {
        this.handler = handler;
    }

    @Override
    public void execute(Runnable command) {
        if (!handler.post(command)) {
            throw new RejectedExecutionException(handler + " is shutting down");
        }
    }
}
