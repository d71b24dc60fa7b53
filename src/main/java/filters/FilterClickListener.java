package filters;

import app.survey.model.Announcement;
import persistence.AnnouncementRepository;

/**
 * Single-announcement access to announcement_table for the announcement sync: the stored copy of
 * one announcement and the insertion of a new one. The work is done by AnnouncementRepository.
 */
public final class FilterClickListener {
    private FilterClickListener() {
    }

    /** The stored copy of the announcement with that id, or null when none is stored. */
    public static Announcement getAnnouncement(long id) {
        return AnnouncementRepository.getAnnouncement(id);
    }

    /** Stores a newly fetched announcement. */
    public static long insertAnnouncement(Announcement announcement) {
        return AnnouncementRepository.insertAnnouncement(announcement);
    }
}
