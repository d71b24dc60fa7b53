package uitrace;

import android.app.Activity;

import lifecycle.LifecycleListener;

/**
 * One activity lifecycle event of the UI trace handler, run on the UI traces executor. The event
 * time is taken when the event happens (at construction), not when the task runs, and handed to
 * the event's listener. event is the code of the lifecycle callback (0 created, 1 resumed, 2 post
 * created, 3 post started, 4 destroyed, 5 post stopped, 6 started, 7 attached, 8 post destroyed,
 * 9 stopped).
 */
public final class UiTraceEventTask implements Runnable {
    public final UiTraceHandler handler;
    public final Activity activity;
    public final LifecycleListener listener;
    public final int event;
    public final long timeNanos;

    public UiTraceEventTask(UiTraceHandler handler, Activity activity, LifecycleListener listener, int event) {
        this.handler = handler;
        this.activity = activity;
        this.listener = listener;
        this.event = event;
        this.timeNanos = System.nanoTime();
    }

    @Override
    public void run() {
        if (listener != null) {
            listener.onEvent(activity, timeNanos);
        }
    }
}
