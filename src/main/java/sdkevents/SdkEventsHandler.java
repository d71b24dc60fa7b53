package sdkevents;

import java.util.concurrent.Executor;

import app.exec.ThreadPools;

/**
 * Keeps the SDK events (the counted events the SDK reports with its requests) in step with the
 * backend. Its work (saving events that came back from a sync, sending pending ones) runs on one
 * dedicated thread, in the order it was handed over.
 */
public final class SdkEventsHandler {
    private static final String EXECUTOR_NAME = "sdk-events-executor";

    public static Executor getExecutor() {
        return ThreadPools.getSingleThreadExecutor(EXECUTOR_NAME);
    }
}
