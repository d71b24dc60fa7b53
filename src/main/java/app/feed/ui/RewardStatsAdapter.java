/*
 * RecyclerView adapter that shows a list of Stats entries as reward stat cards. onCreateViewHolder
 * inflates item_reward_stats and builds a ListItemBinding2 by hand from its four child views.
 * onBindViewHolder writes each item's title and subtitle into text views and loads its icon with
 * Glide.
 */
package app.feed.ui;

import android.view.ViewGroup;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.ListItemBinding2;
import app.reactive.NullChecks;

import com.bumptech.glide.Glide;
import com.good2go.app.R;
import android.view.LayoutInflater;
import com.torlarel.app.feed.model.Stats;

import java.util.List;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

public final class RewardStatsAdapter extends RecyclerView.Adapter {
   public final List items;

   public RewardStatsAdapter(List items) {
      this.items = items;
   }

   @Override
   public final int getItemCount() {
      return this.items.size();
   }

   @Override
   public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
      DiscountCardViewHolder viewHolder = (DiscountCardViewHolder) holder;
      // Items are cast to Stats, so the list must hold only Stats; a null entry fails the check
      // below with a NullPointerException.
      Stats stats = (Stats) this.items.get(position);
      NullChecks.checkParameterNotNull("item", stats);
      ListItemBinding2 binding = viewHolder.getBinding();
      ((TextView) binding.item).setText(stats.getTitle());
      ((TextView) binding.value).setText(stats.getSubtitle());
      // Glide.with(view) scopes the load to the item view's fragment or activity, and the icon
      // arrives asynchronously.
      Glide.with(viewHolder.itemView).load(stats.getIcon()).into((ImageView) binding.itemIcon);
   }

   @Override
   public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
      NullChecks.checkParameterNotNull("parent", parent);
      int holderType = DiscountCardViewHolder.VIEW_TYPE_CARD;
      // attachToRoot is false because the RecyclerView attaches the item view itself.
      View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_reward_stats, parent, false);
      // Tracks the id of the view being looked up, for the error message below
      int missingId = R.id.heading;
      // Each lookup advances missingId only after the previous view was found, so on failure it
      // names the first missing view. For example, a layout without R.id.icon throws a
      // NullPointerException naming the icon resource.
      TextView heading = (TextView) ViewBindings.findChildViewById(itemView, R.id.heading);
      if (heading != null) {
         missingId = R.id.icon;
         ImageView icon = (ImageView) ViewBindings.findChildViewById(itemView, R.id.icon);
         if (icon != null) {
            missingId = R.id.label;
            TextView label = (TextView) ViewBindings.findChildViewById(itemView, R.id.label);
            if (label != null) {
               missingId = R.id.subject;
               TextView subject = (TextView) ViewBindings.findChildViewById(itemView, R.id.subject);
               if (subject != null) {
                  // The root is cast to ConstraintLayout, so the layout's root view must be one.
                  ListItemBinding2 binding = new ListItemBinding2((ConstraintLayout) itemView, heading, icon, label, subject, 8);
                  return new DiscountCardViewHolder(binding);
               }
            }
         }
      }
      String resourceName = itemView.getResources().getResourceName(missingId);
      throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
   }
}
