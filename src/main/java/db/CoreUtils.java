package db;

import android.app.Activity;
import android.util.DisplayMetrics;
import android.util.Log;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Core helpers of the SDK's storage and start-up code: error logging, the start-up traces that
 * the SDK records for its performance report, and the real size of the screen.
 */
public final class CoreUtils {
    /** One recorded trace: its name and its start and end, in microseconds. */
    public static final class Trace {
        public final String name;
        public final long startMicros;
        public final long endMicros;

        public Trace(String name, long startMicros, long endMicros) {
            this.name = name;
            this.startMicros = startMicros;
            this.endMicros = endMicros;
        }
    }

    /** The traces recorded so far, in the order recorded. */
    public static final List<Trace> traces = Collections.synchronizedList(new ArrayList<>());

    private CoreUtils() {
    }

    public static void logError(String message, String tag, Throwable error) {
        Log.e(tag, message, error);
    }

    /** Records the trace name running from start to end (microseconds). */
    public static void recordTrace(long start, long end, String name) {
        traces.add(new Trace(name, start, end));
    }

    /** The display's full size, system bars included. */
    public static DisplayMetrics getRealDisplayMetrics(Activity activity) {
        DisplayMetrics metrics = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getRealMetrics(metrics);
        return metrics;
    }
}
