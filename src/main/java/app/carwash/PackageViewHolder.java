/*
 * Holder for one subscription package row. Its button and image fields start null, and
 * SubscriptionAdapter fills them in after construction.
 */
package app.carwash;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

public final class PackageViewHolder extends RecyclerView.ViewHolder {
   public Button purchaseButton;
   public ImageView packageImage;

   public PackageViewHolder(View view) {
      super(view);
   }
}
