/*
 * Handles taps on a notification row, with action choosing the behaviour. A tap on the row hides
 * its thumbnail and sets read on the model at once. It then opens the notification's feature
 * through the hosting NavigationBaseActivity, when one is attached and a route type exists, and
 * launches a MarkNotificationReadJob. A tap on delete opens a confirmation dialog whose
 * DeleteNotificationCallback carries the row position.
 */
package app.inbox;

import android.content.ContextWrapper;
import android.view.View;
import android.widget.ImageView;

import com.torlarel.app.activity.NavigationBaseActivity;
import com.torlarel.app.inbox.InboxViewModel;
import com.torlarel.app.inbox.models.Notification;
import com.torlarel.app.model.Feature;

import tokenmapping.TokenMappingCallback;
import app.ui.AppDialogs;
import app.ui.ButtonVariant;

public final class NotificationClickListener implements View.OnClickListener {
    // 0: the delete button, otherwise the whole row
    public final int action;
    public final Notification item;
    public final NotificationViewHolder holder;

    public NotificationClickListener(NotificationViewHolder notificationViewHolder, Notification notification, int i) {
        this.action = i;
        this.holder = notificationViewHolder;
        this.item = notification;
    }

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            default:
                Notification notification = this.item;
                NotificationViewHolder notificationListener = this.holder;
                ((ImageView) notificationListener.binding.thumbnail).setVisibility(4);
                notification.setRead(Boolean.TRUE);
                NotificationListener listener = notificationListener.listener;
                listener.getClass();
                InboxFragment inboxFragment = listener.fragment;
                TokenMappingCallback activityCallback = inboxFragment.activityRef;
                if (activityCallback != null) {
                    String routeType = notification.getRouteType();
                    if (routeType != null) {
                        ((NavigationBaseActivity) activityCallback.target).openFeature(new Feature(notification), ButtonVariant.SECONDARY);
                    }
                }
                // The read job is launched whether or not navigation happened; a non-numeric id
                // throws NumberFormatException here.
                InboxViewModel viewModel = inboxFragment.getViewModel();
                int parseInt = Integer.parseInt(notification.getId());
                app.core3.CoroutineBuilders.launch(androidx.lifecycle.ViewModelKt.getViewModelScope(viewModel), null, null, new MarkNotificationReadJob(viewModel, parseInt, null), 3);
                return;

            case 0:
                Notification notification2 = this.item;
                NotificationViewHolder notificationListener2 = this.holder;
                // The position is taken at click time; if the holder is no longer bound,
                // RecyclerView reports NO_POSITION (-1).
                int adapterPosition = notificationListener2.getAdapterPosition();
                NotificationListener listener2 = notificationListener2.listener;
                listener2.getClass();
                InboxFragment inboxFragment2 = listener2.fragment;
                AppDialogs.showDeleteNotifDialog(false, (ContextWrapper) inboxFragment2.getContext(), new DeleteNotificationCallback(inboxFragment2, notification2, adapterPosition));
                return;
        }
    }
}
