package prompt;

import android.os.Handler;
import android.os.Looper;

/**
 * Runs prompt follow-ups on the main thread after the current frame, so a dismissed prompt is gone
 * before its follow-up starts.
 */
public final class PromptScheduler {
    public static final PromptScheduler INSTANCE = new PromptScheduler();

    private final Handler handler = new Handler(Looper.getMainLooper());

    private PromptScheduler() {
    }

    public void submit(Runnable task) {
        handler.post(task);
    }
}
