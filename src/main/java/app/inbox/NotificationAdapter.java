/*
 * Renders inbox notifications in a RecyclerView, diffing successive lists with
 * NotificationDiffCallback so only changed rows rebind. onCreateViewHolder inflates a row and
 * requires six child views, failing with the name of the first one missing. onBindViewHolder fills
 * in the header, the HTML message, a relative age computed from the sent time and the read marker,
 * then attaches two NotificationClickListener instances. Clicks flow through the holder's
 * NotificationListener back to the InboxFragment.
 */
package app.inbox;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.good2go.app.R;
import com.torlarel.app.inbox.models.Notification;

import app.binding.SpecialItemBinding;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;
import app.ui.AppGlobals;
import app.render.ValueHelpers;
import app.ui.widget.HtmlImageGetter;

import java.util.Objects;
import java.util.concurrent.TimeUnit;

public final class NotificationAdapter extends ListAdapter {
   /**
    * One stateless diff callback is shared by every adapter instance.
    */
   public static final NotificationDiffCallback DIFF_CALLBACK = new NotificationDiffCallback();
   public final NotificationListener listener;

   public NotificationAdapter(NotificationListener listener2) {
      super(DIFF_CALLBACK);
      this.listener = listener2;
   }

   // Binds a notification to its row
   @Override
   public final void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
      NotificationViewHolder notificationViewHolder = (NotificationViewHolder) holder;
      Object item = getItem(i);
      Notification notification = (Notification) item;

      String header = notification.getHeader();
      SpecialItemBinding b = notificationViewHolder.binding;
      // A null or empty header hides body with GONE (8) so the row collapses. setText still runs
      // with the same value either way.
      if (header == null || header.length() == 0) {
         b.body.setVisibility(8);
      } else {
         b.body.setVisibility(0);
      }

      b.body.setText(notification.getHeader());

      String message = notification.getMessage();
      TextView t = (TextView) b.subject;
      // The message is parsed as HTML. HtmlImageGetter receives the target TextView for any image
      // tags, and no tag handler is given.
      t.setText(Html.fromHtml(message, new HtmlImageGetter(t), null));

      Long sentDate;
      long min;
      long hours;
      long days;

      // sent date is in seconds
      long millis = System.currentTimeMillis() - TimeUnit.SECONDS.toMillis((sentDate = notification.getSentDate()) != null ? sentDate.longValue() : 0L);
      // All three units are truncated from the same elapsed milliseconds; for example, 90 minutes
      // gives min 90, hours 1 and days 0.
      min = TimeUnit.MILLISECONDS.toMinutes(millis);
      hours = TimeUnit.MILLISECONDS.toHours(millis);
      days = TimeUnit.MILLISECONDS.toDays(millis);
      String postedDate = "";

      int weeks = 0;
      int months = 0;
      // The ladder is checked top-down. 90 minutes fails min < 60 but passes hours < 2, giving an
      // hour ago. 40 days falls in the 28-to-55-day band and reads a month ago. A sent date in the
      // future makes millis negative and lands in the first branch. A null sent date counts as
      // zero seconds, the epoch, and lands in the years branch.
      if (min < 2) {
         postedDate = "a minute ago";
      } else if (min < 60) {
         String temp = String.valueOf(min);
         postedDate = temp + " minutes ago";
      } else if (hours < 2) {
         postedDate = "an hour ago";
      } else if (hours < 24) {
         String temp = String.valueOf(hours);
         postedDate = temp + " hours ago";
      } else if (days < 2) {
         postedDate = "yesterday";
      } else if (days < 7) {
         String temp = String.valueOf(days);
         postedDate = temp + " days ago";
      } else if (days < 7 * 2) {
         postedDate = "a week ago";
      } else if (days < 7 * 4) {
         // Reached only for 14 to 27 days, so weeks is always 2 or 3.
         weeks = (int) (days / 7);
         postedDate = ValueHelpers.concatIntString(weeks, " weeks ago");
      } else if (days < 56) {
         postedDate = "a month ago";
      } else if (days < 365 - 1) {
         // Days are divided by an average month length; 100 days gives 3 months ago, and Math.max
         // keeps 56 to 60 days from reading 1 month.
         months = Math.max(2, (int) (days / 30.417));
         postedDate = ValueHelpers.concatIntString(months, " months ago");
      } else if (days < 365 * 2) {
         postedDate = "a year ago";
      } else {
         // months is reused here to hold whole years; for example, 800 days gives 2 years ago.
         months = (int) (days / 365);
         postedDate = ValueHelpers.concatIntString(months, " years ago");
      }

      TextView t1 = (TextView) b.value;
      t1.setText((CharSequence) postedDate);

      ImageView init = (ImageView) b.thumbnail;
      init.setColorFilter(Color.parseColor(AppGlobals.primaryColor));
      // Read notifications hide thumbnail with INVISIBLE (4), which keeps its space. Unread
      // notifications, or ones with a null read flag, show it.
      init.setVisibility(Objects.equals(notification.getRead(), Boolean.TRUE) ? 0x4 : 0);

      ((ImageView) b.iconLeft).setOnClickListener(new NotificationClickListener(notificationViewHolder, notification, 0));
      View itemView = notificationViewHolder.itemView;
      // Action 1 makes the whole row open the notification and mark it read, while action 0 on
      // iconLeft asks to delete it. Both listeners are rebuilt on every bind, so each captures the
      // row's current item.
      NotificationClickListener clickListener = new NotificationClickListener(notificationViewHolder, notification, 1);
      itemView.setOnClickListener((View.OnClickListener) clickListener);
      return;
   }

   // Inflates a notification row
   @Override
   public final RecyclerView.ViewHolder onCreateViewHolder(android.view.ViewGroup recyclerView, int i) {
      int defaultViewType = NotificationViewHolder.DEFAULT_VIEW_TYPE;
      NotificationListener listener2 = this.listener;
      Context context = recyclerView.getContext();
      LayoutInflater layoutInflater = LayoutInflater.from(context);
      View inflate = layoutInflater.inflate(R.layout.item_notification, recyclerView, false);
      // i2 follows each lookup so the exception below names the first missing id. The checks run
      // in order: delete, iv_receipt, subject, tv_desc, tv_time, unread.
      int i2 = R.id.delete;
      ImageView imageView = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(inflate, R.id.delete);
      if (imageView != null) {
         i2 = R.id.iv_receipt;
         ImageView imageView2 = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(inflate, R.id.iv_receipt);
         if (imageView2 != null) {
            i2 = R.id.subject;
            TextView textView = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(inflate, R.id.subject);
            if (textView != null) {
               i2 = R.id.tv_desc;
               TextView textView2 = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(inflate, R.id.tv_desc);
               if (textView2 != null) {
                  i2 = R.id.tv_time;
                  TextView textView3 = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(inflate, R.id.tv_time);
                  if (textView3 != null) {
                     i2 = R.id.unread;
                     ImageView imageView3 = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(inflate, R.id.unread);
                     if (imageView3 != null) {
                        // The row's root must be a FrameLayout, because NotificationViewHolder
                        // hands it to RecyclerView as the item view.
                        FrameLayout frameLayout = (FrameLayout) inflate;
                        SpecialItemBinding b = new SpecialItemBinding(frameLayout, imageView, imageView2, textView, textView2, textView3, imageView3);
                        return new NotificationViewHolder(b, listener2);
                     }
                  }
               }
            }
         }
      }
      Resources resources = inflate.getResources();
      String resourceName = resources.getResourceName(i2);
      throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
   }

}
