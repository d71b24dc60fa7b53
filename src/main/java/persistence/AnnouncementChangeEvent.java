package persistence;

import app.survey.model.Announcement;
import logging.Logger2;

/**
 * Writes a fetched announcement over its stored copy when its answered state or its title
 * changed on the backend. Run on a pool thread by the announcement sync.
 */
public final class AnnouncementChangeEvent implements Runnable {
    public final int mode;
    public final Announcement announcement;
    public final boolean isStateChanged;
    public final boolean isTitleChanged;

    public AnnouncementChangeEvent(int mode, Announcement announcement, boolean isStateChanged, boolean isTitleChanged) {
        this.mode = mode;
        this.announcement = announcement;
        this.isStateChanged = isStateChanged;
        this.isTitleChanged = isTitleChanged;
    }

    @Override
    public final void run() {
        if (!isStateChanged && !isTitleChanged) {
            return;
        }
        int rows = AnnouncementRepository.updateAnnouncement(announcement);
        Logger2.debug("IBG-Surveys", "announcement with id: " + announcement.id + " has been updated (" + rows + ")");
    }
}
