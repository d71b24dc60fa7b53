/*
 * Handles the answer to the delete-notification dialog. Cancelling does nothing. Confirming
 * launches a DeleteNotificationJob in the inbox view model's coroutine scope, passing the
 * notification's numeric id and the adapter position captured when the delete button was tapped.
 */
package app.inbox;

import com.torlarel.app.inbox.InboxViewModel;
import com.torlarel.app.inbox.models.Notification;

import app.ui.DialogCallback;

public final class DeleteNotificationCallback implements DialogCallback {
   public final InboxFragment fragment;
   public final Notification notification;
   public final int position;

   public DeleteNotificationCallback(InboxFragment inboxFragment, Notification notification2, int i) {
      this.fragment = inboxFragment;
      this.notification = notification2;
      this.position = i;
   }

   @Override
   public final void onCancel() {
   }

   @Override
   public final void onConfirm() {
      int defaultFlag = InboxFragment.DEFAULT_FLAG;
      InboxFragment inboxFragment = this.fragment;
      InboxViewModel viewModel = inboxFragment.getViewModel();
      String id = this.notification.getId();
      // The id is held as a string, so a value that is not a decimal int makes Integer.parseInt
      // throw NumberFormatException before any job starts.
      int parseInt = Integer.parseInt(id);
      app.core3.CoroutineBuilders.launch(androidx.lifecycle.ViewModelKt.getViewModelScope(viewModel), null, null, new DeleteNotificationJob(viewModel, parseInt, this.position, null), 3);
   }
}
