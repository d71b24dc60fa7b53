/*
 * Retrofit callback for the purchase or cancel request that ReviewSubscriptionFragment sends. It
 * closes the loader dialog first on every outcome, then reads the action in the response body. A
 * "url" action opens a web view fragment for that address inside the review screen. A "status"
 * action with a true status shows a success dialog chosen by the tag of the fragment's
 * TaggedDispatcher. HTTP errors, other action types, a false status and network failures only
 * close the dialog.
 */
package app.carwash;

import android.app.Dialog;

import androidx.fragment.app.FragmentManager;

import app.dispatch3.TaggedDispatcher;
import app.render.ValueHelpers;
import app.ui.AppDialogs;
import com.good2go.app.R;
import com.torlarel.app.activity.CarWashPackageAction;
import com.torlarel.app.activity.CarWashSubscriptionListener;
import com.torlarel.app.activity.CarwashSubscriptionListener;
import com.torlarel.app.activity.NavigationBaseActivity;
import com.torlarel.app.fragment.RTWebViewFragment;
import com.torlarel.app.model.BaseResponse2;
import com.torlarel.app.model.SubscriptionData;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class SubscriptionPurchaseCallback implements Callback {
   public final ReviewSubscriptionFragment fragment;
   public final Dialog dialog;

   public SubscriptionPurchaseCallback(ReviewSubscriptionFragment fragment, Dialog dialog) {
      this.fragment = fragment;
      this.dialog = dialog;
   }

   @Override
   public final void onResponse(Call call, Response response) {
      // The loader is cancelled before anything else, for successful and unsuccessful responses
      // alike.
      this.dialog.cancel();
      if (response.isSuccessful()) {
         BaseResponse2 body = (BaseResponse2) response.body();
         // The type is compared without regard to case, so "URL" also selects the web view branch.
         boolean isUrl = ((SubscriptionData) body.getData()).action.getType().equalsIgnoreCase("url");
         ReviewSubscriptionFragment fragment = this.fragment;
         if (isUrl) {
            String url = ((SubscriptionData) body.getData()).action.getUrl();
            int requestCode = ReviewSubscriptionFragment.requestCode;
            FragmentManager manager = fragment.getChildFragmentManager();
            // The transaction uses the review fragment's child manager. It replaces whatever is in
            // R.id.container inside the review layout and adds a back-stack entry, so Back returns
            // to the review.
            androidx.fragment.app.FragmentTransaction transaction = ValueHelpers.createTransaction(manager, manager);
            transaction.setCustomAnimations(R.anim.activity_slidein_up, R.anim.activity_slideout_up, R.anim.activity_slidein_down,
                    R.anim.activity_slideout_down);
            // Tag 20 paired with the review fragment goes into the web fragment's viewBinding
            // field, the review fragment's toolbar host becomes its callback, and the title is
            // left empty.
            TaggedDispatcher dispatcher = new TaggedDispatcher(20, fragment);
            RTWebViewFragment webFragment = new RTWebViewFragment();
            webFragment.url = url;
            webFragment.viewBinding = dispatcher;
            webFragment.callback = fragment.activityHost;
            webFragment.title = "";
            transaction.replace(R.id.container, webFragment, "carwash_subscription_review_fragment");
            transaction.addToBackStack("carwash_subscription_review_fragment");
            transaction.commit();
         } else if (((SubscriptionData) body.getData()).action.getType().equalsIgnoreCase("status")
                 && ((SubscriptionData) body.getData()).action.getStatus()) {
            // Nothing is shown when the fragment has no listener, as with an instance made by the
            // no-argument constructor.
            TaggedDispatcher listener = fragment.listener;
            if (listener != null) {
               String id = fragment.selectedPackage.getId();
               TaggedDispatcher dispatcher = (TaggedDispatcher) listener;
               int tag = dispatcher.tag;
               Object target = dispatcher.target;
               // With tag 13 the target is a CarWashSubscriptionListener, and the purchase message
               // is shown with a CarWashPackageAction that carries the package ID. With any other
               // tag the target is read as a CarwashSubscriptionListener, and the change message
               // is shown with no follow-up action.
               switch (tag) {
                  case 13: {
                     CarWashSubscriptionListener subscriptionListener = (CarWashSubscriptionListener) target;
                     CarWashPackageAction action = new CarWashPackageAction(subscriptionListener, id);
                     AppDialogs.showDoneDialog("Success!", "You successfully purchased a subscription.",
                             R.raw.animtion_car_wash_success, subscriptionListener.activity, action);
                     break;
                  }
                  default:
                     AppDialogs.showDoneDialog("Success!", "You successfully changed your subscription.",
                             R.raw.animtion_car_wash_success,
                             (NavigationBaseActivity) ((CarwashSubscriptionListener) target).holder.activity, null);
                     break;
               }
            }
         }
      }
   }

   @Override
   public final void onFailure(Call call, Throwable error) {
      // A network failure only closes the loader, and no message is shown to the user.
      this.dialog.cancel();
   }
}
