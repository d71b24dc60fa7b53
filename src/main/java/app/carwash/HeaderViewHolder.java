/*
 * Plain RecyclerView holder that wraps a row view; SubscriptionAdapter uses it for both its header
 * row and its footer row.
 */
package app.carwash;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class HeaderViewHolder extends RecyclerView.ViewHolder {
   public static final int DEFAULT_VIEW_TYPE;

   static {
      DEFAULT_VIEW_TYPE = 0;
   }

   public HeaderViewHolder(View view) {
      super(view);
   }
}
