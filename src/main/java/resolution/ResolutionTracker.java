package resolution;

import android.os.Handler;

import java.util.concurrent.atomic.AtomicReference;

/**
 * Tracks the resolution dialog of a failed connection: failedResolution is the failure being
 * resolved, and manager's handler gets message 3 once the dialog is dismissed.
 */
public class ResolutionTracker {
    public final AtomicReference failedResolution = new AtomicReference();
    public final Manager manager;

    public ResolutionTracker(Manager manager) {
        this.manager = manager;
    }

    /** Owns the handler that resolution messages go to. */
    public static class Manager {
        public final Handler handler;

        public Manager(Handler handler) {
            this.handler = handler;
        }
    }
}
