package app.session;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

/**
 * Tracks the Google Play in-app rating dialog (PlayCoreDialogWrapperActivity) within the session:
 * when it was last shown and by which activity. The activity callbacks hand their work to this
 * tracker's own executor, so the tracking never runs on the main thread.
 */
public final class SessionTracker {
    /** The single thread the tracker's work runs on, in the order it is handed over. */
    public final Executor executor;

    /** When the rating dialog was last shown, in microseconds of System.nanoTime(); 0 if never. */
    public volatile long ratingDialogShownAtMicros;

    /** The class name of the activity that last showed the rating dialog, or null. */
    public volatile String ratingDialogActivity;

    public SessionTracker() {
        this(Executors.newSingleThreadExecutor());
    }

    public SessionTracker(Executor executor) {
        this.executor = executor;
    }

    /** Records that the rating dialog was shown by the given activity at the given time. */
    public void onRatingDialogShown(String activityName, long shownAtMicros) {
        this.ratingDialogActivity = activityName;
        this.ratingDialogShownAtMicros = shownAtMicros;
    }
}
