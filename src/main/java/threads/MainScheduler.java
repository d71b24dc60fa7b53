package threads;

import android.os.Handler;
import android.os.Looper;

import tasks.TaskScheduler2;

/** The scheduler of the main (UI) thread: its tasks are posted to the main looper. */
public final class MainScheduler {
    private static volatile TaskScheduler2 instance;

    private MainScheduler() {
    }

    public static TaskScheduler2 get() {
        if (instance == null) {
            synchronized (MainScheduler.class) {
                if (instance == null) {
                    Handler handler = new Handler(Looper.getMainLooper());
                    instance = new TaskScheduler2(handler::post);
                }
            }
        }
        return instance;
    }
}
