/*
 * Click listener that closes one dialog when its view is tapped. The dialog and a kind number are
 * fixed at construction, and every click dismisses that same dialog.
 */
package app.carwash;

import android.app.Dialog;
import android.view.View;

import com.torlarel.app.fragment.DiscountDetailFragment;
import com.torlarel.app.fragment.RedeemFragment;
import com.torlarel.app.fragment.RewardFragment;
import com.torlarel.app.listItem.DiscountItem2;

public final class DismissDialogListener implements View.OnClickListener {
   public final int kind;
   public final Dialog dialog;

   public DismissDialogListener(Dialog dialog, int kind) {
      this.kind = kind;
      this.dialog = dialog;
   }

   @Override
   public final void onClick(View view) {
      // Each branch, the default included, dismisses the dialog. Kinds 0 to 4 first copy a static
      // int from another class into a local, and kinds 5 and 6 dismiss directly.
      switch (this.kind) {
         case 0:
            int requestCode = ReviewSubscriptionFragment.requestCode;
            this.dialog.dismiss();
            break;
         case 1:
            int defaultIndex = DiscountDetailFragment.defaultIndex;
            this.dialog.dismiss();
            break;
         case 2:
            int zero = RedeemFragment.ZERO;
            this.dialog.dismiss();
            break;
         case 3:
            int initialFlag = RewardFragment.INITIAL_FLAG;
            this.dialog.dismiss();
            break;
         case 4:
            int defaultFlag = DiscountItem2.DEFAULT_FLAG;
            this.dialog.dismiss();
            break;
         case 5:
            this.dialog.dismiss();
            break;
         case 6:
            this.dialog.dismiss();
            break;
         default:
            this.dialog.dismiss();
      }
   }
}
