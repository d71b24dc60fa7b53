/*
 * Runs one action chosen by mode. run reads the mode and the payload on each call, and the
 * constructor fixes both.
 */
package handlers;

import app.survey.model.Announcement;
import surveys.announcements.AnnouncementManager;

/**
 * Pool task of the announcement manager: mode 14 puts the chosen announcement (payload) on
 * screen through AnnouncementManager.showAnnouncement.
 */
public final class CallbackTask implements Runnable {
    public final Object target;
    public final int mode;
    public final Object payload;

    public CallbackTask(Object target, int mode, Object payload) {
        this.target = target;
        this.mode = mode;
        this.payload = payload;
    }

    @Override
    public final void run() {
        switch (mode) {
            case 14:
                // The payload must be an Announcement, or the cast throws ClassCastException when
                // the task runs.
                AnnouncementManager.showAnnouncement((Announcement) payload);
                return;
            default:
                // Any mode other than 14 throws IllegalStateException at run time, naming the bad
                // mode.
                throw new IllegalStateException("unknown CallbackTask mode " + mode);
        }
    }
}
