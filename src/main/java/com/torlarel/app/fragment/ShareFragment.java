/*
 * Share screen that offers email and text-message sharing of a single discount or of the app as a
 * whole. onCreateView binds the three required views into ModalTimerBinding, and onViewCreated
 * builds the share text and attaches EmailClickListener and SmsShareClickListener to the two
 * icons. Those listeners get a mode of 0 for a discount share or 1 for an app share. sendEmail and
 * sendSms are the actions they can call back into. onResume pushes a toolbar state chosen from the
 * button variant to the optional callback.
 */
package com.torlarel.app.fragment;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.provider.Telephony;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentActivity;

import com.good2go.app.R;
import com.torlarel.app.activity.NavigationBaseActivity;
import com.torlarel.app.activity.ToolbarStateUpdater;
import com.torlarel.app.model.DiscountData;
import com.torlarel.app.model.Feature;

import app.api.ApiClient;
import app.base.HiltFragmentBase;
import app.binding.ModalTimerBinding;
import app.location.LocationTracker;
import tracking.ScreenTracker;
import app.ui.AppGlobals;
import app.ui.AppPreferences;
import app.ui.ButtonState;
import app.ui.ButtonVariant;
import app.ui.PageType;

public final class ShareFragment extends HiltFragmentBase {
   public final String shareTitle;
   public final ScreenTracker callback;
   /**
    * When null the screen shares the app itself; when set it shares this discount.
    */
   public final DiscountData discount;
   public final ButtonVariant buttonStyle;
   public ModalTimerBinding binding;
   public ApiClient presenter;
   public LocationTracker shareHelper;

   public ShareFragment(String shareTitle, ToolbarStateUpdater callback, DiscountData discount, ButtonVariant buttonStyle) {
      super(13);
      this.shareTitle = shareTitle;
      this.callback = callback;
      this.discount = discount;
      this.buttonStyle = buttonStyle;
   }

   public final void sendEmail(String subject, String body) {
      Intent intent = new Intent("android.intent.action.SEND");
      intent.setType("message/rfc822");
      intent.putExtra("android.intent.extra.EMAIL", new String[]{""});
      intent.putExtra("android.intent.extra.SUBJECT", subject);
      intent.putExtra("android.intent.extra.TEXT", body);
      FragmentActivity activity = this.requireActivity();
      // The email intent is started only when some installed app can handle it; otherwise the call
      // does nothing.
      if (intent.resolveActivity(activity.getPackageManager()) != null) {
         this.startActivity(intent);
      }

   }

   public final void sendSms(String text) {
      // When no referral modal is configured the text goes out by SMS intent; otherwise the modal
      // is shown instead.
      if (AppPreferences.getAppConfig().referUserModal == null) {
         try {
            String defaultSmsPackage = Telephony.Sms.getDefaultSmsPackage(this.requireContext().getApplicationContext());
            Intent intent = new Intent("android.intent.action.SEND");
            intent.setType("text/plain");
            intent.putExtra("android.intent.extra.TEXT", text);
            // Pins the intent to the default SMS app when the system reports one; without it any
            // app accepting text/plain may handle the share.
            if (defaultSmsPackage != null) {
               intent.setPackage(defaultSmsPackage);
            }

            this.startActivity(intent);
         } catch (Exception e) {
            // Any failure while starting the intent, such as no handling app, ends here with a
            // long toast (1 is LENGTH_LONG) rather than a crash.
            Toast.makeText(this.requireContext().getApplicationContext(), "SMS failed, please try again later!", 1).show();
            e.printStackTrace();
         }
      } else {
         // A configured referral modal replaces the SMS intent
         FragmentActivity activity = this.requireActivity();
         NavigationBaseActivity navigationActivity;
         if (activity instanceof NavigationBaseActivity) {
            navigationActivity = (NavigationBaseActivity) activity;
         } else {
            navigationActivity = null;
         }

         // The modal is opened only when the host activity is a NavigationBaseActivity; under any
         // other host nothing happens.
         if (navigationActivity != null) {
            navigationActivity.handleFeature(new Feature(AppPreferences.getAppConfig().referUserModal, PageType.MODAL.getRouteType()));
         }

      }
   }

   @Override
   public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
      View view = inflater.inflate(R.layout.fragment_share, container, false);
      // id always holds the view being looked up, so a failed lookup reports that view's resource
      // name.
      int id = R.id.fab_mail;
      ImageView fabMail = (ImageView)androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.fab_mail);
      if (fabMail != null) {
         id = R.id.fab_text;
         ImageView fabText = (ImageView)androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.fab_text);
         if (fabText != null) {
            id = R.id.tv_title;
            TextView title = (TextView)androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.tv_title);
            if (title != null) {
               this.binding = new ModalTimerBinding((ConstraintLayout)view, fabMail, fabText, title, 3);
               ConstraintLayout root = this.binding.getConstraintRoot();
               return root;
            }
         }
      }

      // For example, if fab_mail is found but fab_text is not, id is R.id.fab_text and the message
      // names that resource.
      String resourceName = view.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
   }

   @Override
   public final void onResume() {
      super.onResume();
      // PRIMARY maps to Default and every other variant maps to Pushed; the toolbar title is
      // passed as an empty string.
      ButtonState state = this.buttonStyle == ButtonVariant.PRIMARY ? ButtonState.Default : ButtonState.Pushed;
      ScreenTracker callback = this.callback;
      if (callback != null) {
         callback.updateToolbar(state, "");
      }

   }

   @Override
   public final void onViewCreated(View view, Bundle savedInstanceState) {
      // primaryColor must parse as a color or this throws before any listener is attached.
      view.setBackgroundColor(Color.parseColor(AppGlobals.primaryColor));
      DiscountData discount = this.discount;
      if (discount != null) {
         // Builds text of the form "<desc1> <store name>: <discount description>!", so with desc1
         // "Save at", store "Main" and description "10% off" it reads "Save at Main: 10% off!".
         String description = this.getString(R.string.share_discount_desc1) + " " + AppGlobals.store.getName() + ": "
               + (discount != null ? discount.getDescription() : null) + "!";
         String subject = this.getString(R.string.share_discount_subject_copy_part2);
         String shareURL = AppPreferences.getAppVersion().getFeaturesData().getAttributes().getShareURL();
         String shareTitle = this.shareTitle;
         // A non-empty title replaces the layout's title text; null or empty leaves it unchanged.
         if (shareTitle != null && shareTitle.length() > 0) {
            ((TextView)this.binding.lastView).setText(shareTitle);
         }

         ((ImageView)this.binding.firstChild).setOnClickListener(new EmailClickListener(this, subject, description, shareURL, 0));
         ((ImageView)this.binding.secondChild).setOnClickListener(new SmsShareClickListener(this, description, shareURL, 0));
      } else {
         // The app share uses the configured global copy and share dialog title, with the same
         // share URL as the discount branch.
         String globalShareCopy = AppPreferences.getAppVersion().getFeaturesData().getAttributes().getGlobalShareCopy();
         String subject = this.getResources().getString(R.string.share_app_subject);
         String shareURL = AppPreferences.getAppVersion().getFeaturesData().getAttributes().getShareURL();
         ((TextView)this.binding.lastView).setText(AppPreferences.getAppVersion().getFeaturesData().getAttributes().getShareDialog());
         ((ImageView)this.binding.firstChild).setOnClickListener(new EmailClickListener(this, subject, globalShareCopy, shareURL, 1));
         ((ImageView)this.binding.secondChild).setOnClickListener(new SmsShareClickListener(this, globalShareCopy, shareURL, 1));
      }
   }
}
