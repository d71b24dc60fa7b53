/*
 * Tells ListAdapter how to diff notification lists. Rows are matched by id, and a matched row is
 * redrawn only when Notification equality reports a difference.
 */
package app.inbox;

import com.torlarel.app.inbox.models.Notification;

import androidx.recyclerview.widget.DiffUtil;

import java.util.Objects;

public final class NotificationDiffCallback extends DiffUtil.ItemCallback {

    // Same content
    @Override
    public final boolean areContentsTheSame(Object obj, Object obj2) {
        Notification notification = (Notification) obj;
        Notification notification2 = (Notification) obj2;
        return Objects.equals(notification, notification2);
    }

    // Same notification
    @Override
    public final boolean areItemsTheSame(Object obj, Object obj2) {
        Notification notification = (Notification) obj;
        Notification notification2 = (Notification) obj2;
        // Two notifications whose ids are both null count as the same item.
        return Objects.equals(notification.getId(), notification2.getId());
    }
}
