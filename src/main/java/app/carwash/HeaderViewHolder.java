package app.carwash;

import android.view.View;

import app.recycler.RecyclerHolder;

/**
 * Used for both header and footer rows; SubscriptionAdapter binds no data to it.
 */
public final class HeaderViewHolder extends RecyclerHolder {
   public static final int DEFAULT_VIEW_TYPE;

   static {
      DEFAULT_VIEW_TYPE = 0;
   }

   public HeaderViewHolder(View view) {
      super(view);
   }
}
