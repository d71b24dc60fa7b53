package xp;

import android.app.Activity;

import app.session.SessionTracker;

/** Records on the session tracker that the given activity showed the in-app rating dialog. */
public final class RatingDialogShownTask implements Runnable {
    public final SessionTracker tracker;
    public final Activity activity;

    public RatingDialogShownTask(SessionTracker tracker, Activity activity) {
        this.tracker = tracker;
        this.activity = activity;
    }

    @Override
    public void run() {
        tracker.onRatingDialogShown(activity.getClass().getName(), System.nanoTime() / 1000);
    }
}
