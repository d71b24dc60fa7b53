package app.refresh;

import android.os.Handler;
import android.os.Looper;

/**
 * Runs a refresh on the main thread. Requests that arrive while one is still pending are folded
 * into it, so a burst of cache changes redraws once.
 */
public final class RefreshScheduler {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable refresh;
    private final long delayMillis;
    private long pendingAt = -1;

    public RefreshScheduler(Runnable refresh, long delayMillis) {
        this.refresh = refresh;
        this.delayMillis = delayMillis;
    }

    /** Asks for a refresh as of time now (milliseconds). */
    public synchronized void schedule(long now) {
        if (pendingAt >= 0) {
            return;
        }
        pendingAt = now;
        handler.postDelayed(() -> {
            synchronized (RefreshScheduler.this) {
                pendingAt = -1;
            }
            refresh.run();
        }, delayMillis);
    }

    public synchronized void cancel() {
        handler.removeCallbacksAndMessages(null);
        pendingAt = -1;
    }
}
