package app.carwash;

import app.lists.ItemsConsumer;
import app.ui.AppDialogs;
import com.torlarel.app.model.BaseResponse2;
import com.torlarel.app.model.ReceiptData;
import yw.h_2;
import yw.k_2;
import yw.w0_2;

/**
 * Delivers receipt items to the consumer. Kind 0 and every other kind behave identically.
 */
public final class ReceiptCallback implements k_2 {
   public final int kind;
   public final ReceiptsPagerAdapter adapter;
   public final ItemsConsumer consumer;

   public ReceiptCallback(ReceiptsPagerAdapter adapter, ItemsConsumer consumer, int kind) {
      this.kind = kind;
      this.adapter = adapter;
      this.consumer = consumer;
   }

   @Override
   public final void g(h_2 call, w0_2 response) {
      switch (this.kind) {
         case 0:
            // If a.l() is false, the consumer is never called, so no items arrive and no error
            // alert is shown.
            if (response.a.l()) {
               this.consumer.accept(((ReceiptData) ((BaseResponse2) response.b).getData()).items);
            }
            return;
         default:
            if (response.a.l()) {
               this.consumer.accept(((ReceiptData) ((BaseResponse2) response.b).getData()).items);
            }
            return;
      }
   }

   @Override
   public final void r(h_2 call, Throwable error) {
      switch (this.kind) {
         case 0: {
            // On failure the consumer receives null before the alert, so it must accept null.
            this.consumer.accept(null);
            String message = error.getMessage();
            ReceiptsFragment fragment = this.adapter.fragment;
            AppDialogs.showErrorAlert(fragment.getActivity(), message);
            return;
         }
         default: {
            this.consumer.accept(null);
            String message = error.getMessage();
            ReceiptsFragment fragment = this.adapter.fragment;
            AppDialogs.showErrorAlert(fragment.getActivity(), message);
            return;
         }
      }
   }
}
