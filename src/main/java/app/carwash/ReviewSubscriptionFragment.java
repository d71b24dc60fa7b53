/*
 * Review-and-pay screen for one subscription package chosen elsewhere. It shows the package's
 * subtitle, description and icon, and a single action button. The button's look and the
 * purchaseAction string depend on whether the package is already active: an active package gets a
 * black Cancel Subscription button and the action "cancel", while any other package gets a
 * primary-colour button with a purchase or change label plus the price, and the action "purchase".
 * submitSubscription sends the package ID, that action and a latitude and longitude to the
 * service, and shows a loader dialog that SubscriptionPurchaseCallback closes.
 */
package app.carwash;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.api.ApiClient;
import app.base.HiltFragmentBase;
import app.binding.ItemBinding;
import app.data2.SurveyActions;
import app.dispatch3.TaggedDispatcher;
import app.location.LocationTracker;
import tracking.ScreenTracker;
import app.player.ui.ListenerDispatcher;
import app.render.ValueHelpers;
import app.ui.AppDialogs;
import app.ui.AppGlobals;
import app.ui.ButtonState;
import com.good2go.app.R;
import com.torlarel.app.activity.ToolbarStateUpdater;
import com.torlarel.app.model.SubscriptionData;
import com.squareup.picasso.Picasso;

public class ReviewSubscriptionFragment extends HiltFragmentBase {
   public static final int requestCode;
   public ApiClient viewModel;
   public LocationTracker paymentMethod;
   public ItemBinding binding;
   /**
    * Stays empty until onCreateView sets it to "cancel" or "purchase", so submitSubscription
    * depends on the view having been created first.
    */
   public String purchaseAction = "";
   public boolean isChange;
   public SubscriptionData.Packages selectedPackage;
   public TaggedDispatcher listener;
   public ScreenTracker activityHost;

   static {
      requestCode = 0;
   }

   public ReviewSubscriptionFragment() {
      // This constructor leaves selectedPackage and activityHost null, and onCreateView and
      // onResume read both, so working instances come from the four-argument constructor.
      super(3);
   }

   public final void submitSubscription() {
      // The loader dialog is handed to the callback, which cancels it on every response and on
      // failure. The latitude and longitude are read from paymentMethod when the request is built.
      Dialog dialog = AppDialogs.showLoaderDialog(this.getContext());
      SurveyActions.getRtService()
              .updateCarWashPackage(this.selectedPackage.getId(), this.purchaseAction,
                      this.paymentMethod.getLatitude(), this.paymentMethod.getLongitude())
              .enqueue(new SubscriptionPurchaseCallback(this, dialog));
   }

   @Override
   public final View onCreateView(LayoutInflater inflater, ViewGroup group, Bundle bundle) {
      View view = inflater.inflate(R.layout.fragment_review_subscription, group, false);
      // Same lookup pattern as in ReceiptsFragment: missingId is moved ahead of each of the eight
      // lookups, so the exception names the first view that is missing.
      int missingId = R.id.constraint;
      ConstraintLayout constraint = (ConstraintLayout) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.constraint);
      if (constraint != null) {
         missingId = R.id.container;
         FrameLayout container = (FrameLayout) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.container);
         if (container != null) {
            missingId = R.id.description;
            TextView description = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.description);
            if (description != null) {
               missingId = R.id.frameLayout2;
               LinearLayout frameLayout = (LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.frameLayout2);
               if (frameLayout != null) {
                  missingId = R.id.imageContainer;
                  CardView imageContainer = (CardView) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.imageContainer);
                  if (imageContainer != null) {
                     missingId = R.id.level_image;
                     ImageView levelImage = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.level_image);
                     if (levelImage != null) {
                        missingId = R.id.purchase;
                        Button purchase = (Button) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.purchase);
                        if (purchase != null) {
                           missingId = R.id.subtitle;
                           TextView subtitle = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.subtitle);
                           if (subtitle != null) {
                              // Later lines read views back through binding fields and cast them
                              // to Button, TextView, ImageView and ConstraintLayout, so each of
                              // those fields must hold a view of the matching type.
                              this.binding = new ItemBinding((ConstraintLayout) view, constraint, container,
                                      description, frameLayout, imageContainer, levelImage, purchase, subtitle);
                              ConstraintLayout root = this.binding.getConstraintRoot();
                              // The button's background must be a GradientDrawable; its fill
                              // colour is changed in both branches below.
                              GradientDrawable background = (GradientDrawable) ((Button) this.binding.container).getBackground();
                              TextView tagline = (TextView) this.binding.toggleButton;
                              SubscriptionData.Packages selected = this.selectedPackage;
                              // The description view is hidden with GONE (8) when the description
                              // is null or empty, and shown with VISIBLE (0) otherwise.
                              tagline.setText(selected.getSubtitle());
                              ((TextView) this.binding.fineprint).setText(selected.getDescription());
                              ((TextView) this.binding.fineprint)
                                      .setVisibility(selected.getDescription() == null
                                              || selected.getDescription().isEmpty() ? 8 : 0);
                              Picasso.get().load(selected.getIcon()).into((ImageView) this.binding.icon);
                              // A null price becomes an empty string before it is joined to the
                              // label prefix.
                              String price = selected.getPrice() != null ? selected.getPrice() : "";
                              // An active package gets a transparent card background and a black
                              // cancel button. Otherwise isChange picks the prefix: for example,
                              // isChange true with price "$20" joins "Change Subscription for "
                              // and "$20".
                              if (selected.getActive()) {
                                 ((ConstraintLayout) this.binding.contentView)
                                         .setBackgroundColor(getResources().getColor(android.R.color.transparent));
                                 ((Button) this.binding.container).setText("Cancel Subscription");
                                 background.setColor(getResources().getColor(R.color.RT_BLACK));
                                 purchaseAction = "cancel";
                              } else {
                                 background.setColor(Color.parseColor(AppGlobals.primaryColor));
                                 purchaseAction = "purchase";
                                 ((Button) this.binding.container)
                                         .setText(ValueHelpers.joinStrings(isChange ? "Change Subscription for "
                                                 : "Purchase Subscription for ", price));
                              }

                              ((Button) this.binding.container).setOnClickListener(new ListenerDispatcher(13, this));
                              return root;
                           }
                        }
                     }
                  }
               }
            }
         }
      }

      // Reached when any of the eight child views is missing.
      String resourceName = view.getResources().getResourceName(missingId);
      throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
   }

   /**
    * activityHost comes from the four-argument constructor; on resume the toolbar shows Review and
    * Pay in the pushed state.
    */
   @Override
   public final void onResume() {
      super.onResume();
      ((ToolbarStateUpdater) this.activityHost).updateToolbar(ButtonState.Pushed, "Review and Pay");
   }

   /**
    * Constructor used to open the screen. isChange only alters the label of a package that is not
    * active, and SubscriptionPurchaseCallback reads listener after a successful status response.
    */
   public ReviewSubscriptionFragment(boolean isChange, SubscriptionData.Packages selectedPackage,
                                     ToolbarStateUpdater activityHost, TaggedDispatcher listener) {
      super(3);
      this.isChange = isChange;
      this.selectedPackage = selectedPackage;
      this.listener = listener;
      this.activityHost = activityHost;
   }
}
