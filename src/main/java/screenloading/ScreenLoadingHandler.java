package screenloading;

import android.app.Activity;

import java.lang.ref.WeakReference;
import java.util.concurrent.Executor;

/**
 * APM screen loading: measures how long an activity takes from creation to its first frame. Its
 * state is changed only on its own executor.
 */
public final class ScreenLoadingHandler {
    public final Executor executor;
    /** The activity whose loading is being measured; null when none is. */
    private WeakReference<Activity> current;
    /** When the measured activity started loading, in nanoseconds; 0 when none is measured. */
    private long startNanos;

    public ScreenLoadingHandler(Executor executor) {
        this.executor = executor;
    }

    /** Starts measuring activity, created at startNanos. Runs on the executor. */
    public void start(Activity activity, long startNanos) {
        this.current = new WeakReference<>(activity);
        this.startNanos = startNanos;
    }

    /** The loading time of activity up to endNanos in microseconds, or -1 when it is not measured. Runs on the executor. */
    public long end(Activity activity, long endNanos) {
        Activity measured = current != null ? current.get() : null;
        if (measured == null || measured != activity) {
            return -1L;
        }
        long micros = (endNanos - startNanos) / 1000L;
        cancel();
        return micros;
    }

    /** Drops the measurement in progress (the screen went away before it loaded). Runs on the executor. */
    public void cancel() {
        current = null;
        startNanos = 0L;
    }
}
