package playcore;

import android.os.Handler;
import android.os.HandlerThread;

import com.google.android.gms.tasks.TaskCompletionSource;

import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * The Play Store's review service as the review client reaches it: requests are posted to its
 * own thread, the tasks still waiting are kept under lock, and connectionCount counts the
 * requests made.
 */
public final class ReviewService {
    public final Object lock = new Object();
    public final Set<TaskCompletionSource> pendingTasks = new HashSet<>();
    public final AtomicInteger connectionCount = new AtomicInteger();
    public final ReviewLogger logger;
    private Handler handler;

    public ReviewService(ReviewLogger logger) {
        this.logger = logger;
    }

    public synchronized Handler getHandler() {
        if (handler == null) {
            HandlerThread thread = new HandlerThread("ReviewService");
            thread.start();
            handler = new Handler(thread.getLooper());
        }
        return handler;
    }
}
