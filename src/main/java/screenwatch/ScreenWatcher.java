package screenwatch;

import android.os.Handler;

/**
 * Watches the screens the user moves through while the SDK is active. Once started on a thread
 * with a looper, it holds that thread's handler, the task it posts there, and its subscription
 * to the SDK's event bus (which delivers events to eventConsumer).
 */
public final class ScreenWatcher {
    public final Object eventConsumer;
    public Handler handler;
    public Runnable task;
    public Object subscription;

    public ScreenWatcher(Object eventConsumer) {
        this.eventConsumer = eventConsumer;
    }
}
