package review;

import android.app.PendingIntent;

/**
 * A review flow ready to launch: the intent of the Play Store's review dialog, or completed when
 * there is nothing to show (the flow then ends at once).
 */
public final class LaunchFlowRequest implements ReviewFlowArgs {
    public final PendingIntent confirmationIntent;
    public final boolean completed;

    public LaunchFlowRequest(PendingIntent confirmationIntent, boolean completed) {
        this.confirmationIntent = confirmationIntent;
        this.completed = completed;
    }
}
