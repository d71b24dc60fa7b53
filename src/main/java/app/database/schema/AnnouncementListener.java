/*
 * Callback interface with a single method receiving an announcement string.
 */
package app.database.schema;

public interface AnnouncementListener {
    void onAnnouncementShown(String announcement);
}
