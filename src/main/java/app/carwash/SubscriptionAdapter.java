/*
 * RecyclerView adapter for subscription packages, with an optional header row and a payment footer
 * row. Null entries in items stand for those two rows: getItemViewType maps them to type 0 for the
 * header and type 2 for the footer, and gives package objects type 1. onCreateViewHolder inflates
 * a matching layout for each type, and onBindViewHolder fills only the package rows. The footer's
 * submit button dispatches to the listener function given at construction.
 */
package app.carwash;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.ModalTimerBinding;
import app.player.ui.IndexedClickListener;
import app.player.ui.ListenerDispatcher;
import androidx.recyclerview.widget.RecyclerView;
import app.ui.AppGlobals;
import com.good2go.app.R;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.k2_2;
import com.torlarel.app.model.SubscriptionData;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

public final class SubscriptionAdapter extends RecyclerView.Adapter {
   public final kotlin.jvm.functions.Function0 listener;
   public final ArrayList items = new ArrayList<>();
   public ModalTimerBinding binding;

   /**
    * Example: two packages with hideHeader false give [null, p1, p2, null], which is four rows;
    * with hideHeader true they give [p1, p2, null].
    */
   public SubscriptionAdapter(List packages, boolean hideHeader, kotlin.jvm.functions.Function0 listener) {
      this.items.addAll(packages);
      // Null entries mark the header and footer rows.
      if (!hideHeader) {
         this.items.add(0, null);
      }

      // The footer null is appended in every case, so items is never empty and getItemCount
      // returns at least 1.
      this.items.add(this.items.size(), null);
      this.listener = listener;
   }

   @Override
   public final int getItemCount() {
      ArrayList items = this.items;
      return items == null ? 0 : items.size();
   }

   @Override
   public final int getItemViewType(int position) {
      ArrayList items = this.items;
      // Only a null at position 0 that is not the last row is a header. If hideHeader is set and
      // packages is empty, the lone footer null sits at 0 and is still shown as the footer.
      if (position == 0 && position != items.size() - 1 && items.get(position) == null) {
         return 0;
      }
      // Any other null is the footer, for example index 3 in [null, p1, p2, null].
      if (items.get(position) == null) {
         return 2;
      }
      return 1;
   }

   @Override
   public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
      int viewType = holder.getItemViewType();
      // Header and footer holders need no binding; only type 1 rows are filled in.
      if (viewType != 0 && viewType != 2) {
         PackageViewHolder packageHolder = (PackageViewHolder) holder;
         SubscriptionData.Packages packages = (SubscriptionData.Packages) this.items.get(position);
         Picasso.get().load(packages.getImage()).into(packageHolder.packageImage);
         String price = packages.getPrice() != null ? packages.getPrice() : "";
         Button purchaseButton = packageHolder.purchaseButton;
         // The background resource is set again on every bind, before its colour changes, so a
         // recycled row shows the colour for its current package.
         purchaseButton.setBackgroundResource(R.drawable.button_item_background_primary);
         GradientDrawable background = (GradientDrawable) purchaseButton.getBackground();
         String label;
         // An active package gets a black Cancel Subscription button. Otherwise the label is built
         // from the price: "$15" gives "Subscribe for $15", and a null price leaves "Subscribe for
         // ".
         if (packages.getActive()) {
            background.setColor(packageHolder.itemView.getContext().getResources().getColor(R.color.RT_BLACK));
            label = "Cancel Subscription";
         } else {
            background.setColor(Color.parseColor(AppGlobals.primaryColor));
            label = "Subscribe for " + price;
         }

         purchaseButton.setText(label);
         // The click listener holds the position from bind time, tag 2 and this adapter.
         purchaseButton.setOnClickListener(new IndexedClickListener(position, 2, this));
      }
   }

   @Override
   public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
      // missingId starts at header. In the header layout it becomes body when body is absent,
      // stays header when header is absent, and becomes header_img when the image is absent.
      int missingId = R.id.header;
      if (viewType == 0) {
         View header = android.view.LayoutInflater.from(parent.getContext()).inflate(R.layout.item_car_wash_subscription_header, parent, false);
         if ((TextView) androidx.viewbinding.ViewBindings.findChildViewById(header, R.id.body) != null) {
            if ((TextView) androidx.viewbinding.ViewBindings.findChildViewById(header, R.id.header) != null) {
               missingId = R.id.header_img;
               ImageView headerImage = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(header, R.id.header_img);
               if (headerImage != null) {
                  ConstraintLayout root = (ConstraintLayout) header;
                  HeaderViewHolder holder = new HeaderViewHolder(root);
                  // The header image is tinted with the app's primary colour.
                  headerImage.setColorFilter(Color.parseColor(AppGlobals.primaryColor));
                  return holder;
               }
            }
         } else {
            missingId = R.id.body;
         }

         String message = "Missing required view with ID: ".concat(header.getResources().getResourceName(missingId));
         throw new NullPointerException(message);
      }

      // The footer needs body, btnSubmit and header views. missingId stays at its starting value,
      // header, when only the header view is absent.
      if (viewType == 2) {
         View footer = android.view.LayoutInflater.from(parent.getContext()).inflate(R.layout.item_car_wash_subscription_payment_footer, parent, false);
         if ((TextView) androidx.viewbinding.ViewBindings.findChildViewById(footer, R.id.body) != null) {
            View submitButton = (Button) androidx.viewbinding.ViewBindings.findChildViewById(footer, R.id.btnSubmit);
            if (submitButton != null) {
               if ((TextView) androidx.viewbinding.ViewBindings.findChildViewById(footer, R.id.header) != null) {
                  ConstraintLayout root = (ConstraintLayout) footer;
                  HeaderViewHolder holder = new HeaderViewHolder(root);
                  submitButton.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor(AppGlobals.primaryColor)));
                  kotlin.jvm.functions.Function0 listener = this.listener;
                  // The submit button's handler is a ListenerDispatcher built from tag 14 and the
                  // function passed to the constructor.
                  submitButton.setOnClickListener(new ListenerDispatcher(14, listener));
                  return holder;
               }
            } else {
               missingId = R.id.btnSubmit;
            }
         } else {
            missingId = R.id.body;
         }

         String message = "Missing required view with ID: ".concat(footer.getResources().getResourceName(missingId));
         throw new NullPointerException(message);
      }

      // Any other view type, which is 1 from getItemViewType, gets the package card layout.
      View item = android.view.LayoutInflater.from(parent.getContext()).inflate(R.layout.item_subscription_package, parent, false);
      int packageMissingId = R.id.constraint;
      ConstraintLayout constraint = (ConstraintLayout) androidx.viewbinding.ViewBindings.findChildViewById(item, R.id.constraint);
      if (constraint != null) {
         packageMissingId = R.id.image_package;
         ImageView packageImage = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(item, R.id.image_package);
         if (packageImage != null) {
            packageMissingId = R.id.purchase;
            Button purchase = (Button) androidx.viewbinding.ViewBindings.findChildViewById(item, R.id.purchase);
            if (purchase != null) {
               CardView card = (CardView) item;
               // The binding field is overwritten each time a package row is created. The holder
               // keeps its own references, reading the button back as lastView and the image as
               // secondChild.
               this.binding = new ModalTimerBinding((ViewGroup) card, (Object) constraint, (Object) packageImage,
                       (View) purchase, 16);
               ModalTimerBinding binding = this.binding;
               CardView root = (CardView) binding.root;
               PackageViewHolder holder = new PackageViewHolder(root);
               holder.purchaseButton = (Button) binding.lastView;
               holder.packageImage = (ImageView) binding.secondChild;
               return holder;
            }
         }
      }

      String message = "Missing required view with ID: ".concat(item.getResources().getResourceName(packageMissingId));
      throw new NullPointerException(message);
   }
}
