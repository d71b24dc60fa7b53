package threading;

import app.exec.ThreadPools;

/**
 * Where the SDK's hub tasks run: on the main thread or on the SDK's background pool (both those
 * of app.exec.ThreadPools).
 */
public final class ThreadPool {
    private ThreadPool() {
    }

    public static void runOnMain(Runnable runnable) {
        ThreadPools.runOnMain(runnable);
    }

    public static void runInBackground(Runnable runnable) {
        ThreadPools.runInBackground(runnable);
    }
}
