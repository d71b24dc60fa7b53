package storage;

import app.survey.model.Announcement;
import tracking.AnnouncementState;

/**
 * Readies a fetched announcement for storage: the parts that only live on this device (content,
 * audience and showing state objects) are put in place when the fetched copy lacks them, so the
 * stored row and the screens that read it always find them.
 */
public final class AnnouncementStorage {
    private AnnouncementStorage() {
    }

    public static void prepare(Announcement announcement) {
        if (announcement == null) {
            return;
        }
        if (announcement.content == null) {
            announcement.content = new Announcement.Content();
        }
        if (announcement.audience == null) {
            announcement.audience = new Announcement.Audience();
        }
        if (announcement.state == null) {
            announcement.state = new AnnouncementState();
        }
    }
}
