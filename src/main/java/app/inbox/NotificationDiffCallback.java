package app.inbox;

import com.torlarel.app.inbox.models.Notification;

import d5.v_2;

import java.util.Objects;

/**
 * Row identity is decided by id and redraws by full equality, so an edited notification keeps its
 * row but is rebound.
 */
public final class NotificationDiffCallback extends v_2 {

    // Same content
    @Override
    public final boolean a(Object obj, Object obj2) {
        Notification notification = (Notification) obj;
        Notification notification2 = (Notification) obj2;
        return Objects.equals(notification, notification2);
    }

    // Same notification
    @Override
    public final boolean b(Object obj, Object obj2) {
        Notification notification = (Notification) obj;
        Notification notification2 = (Notification) obj2;
        // Only ids are compared; two null ids count as the same item.
        return Objects.equals(notification.getId(), notification2.getId());
    }
}
