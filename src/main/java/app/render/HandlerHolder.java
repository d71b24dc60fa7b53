package app.render;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;

/**
 * Shared executor kept as a lazily created singleton (SdkUtils.getHandlerInstance creates it with
 * mode 0): each task is posted to a Handler on the main thread, so a callback chained on it runs
 * on the main thread.
 */
public final class HandlerHolder implements Executor {
    public static volatile HandlerHolder instance;
    public final int mode;
    private final Handler handler = new Handler(Looper.getMainLooper());

    public HandlerHolder(int mode) {
        this.mode = mode;
    }

    @Override
    public final void execute(Runnable runnable) {
        handler.post(runnable);
    }
}
