/*
 * Callback that shows a store's details in the owning fragment's screen binding. It marks a
 * default store with a star icon. When the app config's store navigator version is 2, it shows or
 * hides the status dot and status text depending on whether the status has text, then sets that
 * text. Last, it writes the store address. Every step re-reads fragment.binding and throws the
 * uninitialized-property exception if it is not yet set.
 */
package app.feed.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.binding.ListItemBinding2;
import app.binding.MultiLayoutBinding;
import app.binding.ScreenBinding2;
import app.reactive.NullChecks;

import functions.ContentClickListener;
import com.good2go.app.R;
import com.torlarel.app.model.AppVersion;
import com.torlarel.app.model.StoreData;
import com.torlarel.app.store.models.Status;
import kotlin.Unit;
import lambdas.FunctionLambda;

public final class StoreStatusUpdater extends FunctionLambda implements ContentClickListener {
   public final DiscountFeedFragment owner;

   public StoreStatusUpdater(DiscountFeedFragment owner) {
      super(1);
      this.owner = owner;
   }

   @Override
   public final Object invoke(Object value) {
      // The argument must be a StoreData; any other type throws ClassCastException.
      StoreData data = (StoreData) value;
      boolean defaultStore = data.defaultStore;
      DiscountFeedFragment fragment = this.owner;
      // A non-default store leaves the footer icon as it was; it is never reset here.
      if (defaultStore) {
         ScreenBinding2 binding = fragment.binding;
         if (binding == null) {
            NullChecks.throwUninitialized("binding");
            throw null;
         }
         ((ImageView) ((MultiLayoutBinding) ((ListItemBinding2) binding.holder).value).footerView).setImageResource(R.drawable.ic_star);
      }

      AppVersion appVersion = fragment.appVersion;
      if (appVersion != null) {
         AppVersion.AppConfig appConfig = appVersion.getAppConfig();
         // With no app version, no config, or any other navigator version, the status views are
         // left untouched.
         if (appConfig != null && appConfig.storeNavigatorVersion == 2) {
            ScreenBinding2 binding = fragment.binding;
            if (binding == null) {
               NullChecks.throwUninitialized("binding");
               throw null;
            }
            View dot = ((MultiLayoutBinding) ((ListItemBinding2) binding.holder).value).titleView;
            NullChecks.throwNpeNotNullMessage("dot", dot);
            Status status = data.status;
            String text;
            if (status != null) {
               text = status.getText();
            } else {
               text = null;
            }

            // The dot is only shown when the store has a status text
            dot.setVisibility(text != null && text.length() != 0 ? View.VISIBLE : View.GONE);

            ScreenBinding2 statusBinding = fragment.binding;
            if (statusBinding == null) {
               NullChecks.throwUninitialized("binding");
               throw null;
            }
            View statusView = (TextView) ((MultiLayoutBinding) ((ListItemBinding2) statusBinding.holder).value).subtitleView;
            NullChecks.throwNpeNotNullMessage("status", statusView);
            Status statusForVisibility = data.status;
            String statusText;
            if (statusForVisibility != null) {
               statusText = statusForVisibility.getText();
            } else {
               statusText = null;
            }

            // Same rule as the dot: a null status, null text or empty string hides the view with
            // GONE, so it takes no layout space.
            statusView.setVisibility(statusText != null && statusText.length() != 0 ? View.VISIBLE : View.GONE);

            ScreenBinding2 labelBinding = fragment.binding;
            if (labelBinding == null) {
               NullChecks.throwUninitialized("binding");
               throw null;
            }
            // This is the same subtitle view as above, now given the status text; a null status
            // sets null text.
            TextView statusLabel = (TextView) ((MultiLayoutBinding) ((ListItemBinding2) labelBinding.holder).value).subtitleView;
            Status statusForText = data.status;
            statusLabel.setText(statusForText != null ? statusForText.getText() : null);
         }
      }

      ScreenBinding2 binding = fragment.binding;
      if (binding == null) {
         NullChecks.throwUninitialized("binding");
         throw null;
      }
      ((TextView) ((MultiLayoutBinding) ((ListItemBinding2) binding.holder).value).frameRoot).setText(data.getLocationData().getAddress());
      return Unit.INSTANCE;
   }
}
