/*
 * Retrofit callback that hands one receipt list to a consumer. On a successful response it passes
 * the items of the ReceiptData inside the body. On an HTTP error or a network failure it passes
 * null and shows an error alert on the activity of the pager adapter's fragment. Retrofit calls
 * one of the two methods per request, so the consumer gets either a list or null once. The kind
 * number selects a switch branch, but both branches run the same steps.
 */
package app.carwash;

import items.ItemsConsumer;
import app.ui.AppDialogs;
import com.torlarel.app.model.BaseResponse2;
import com.torlarel.app.model.ReceiptData;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class ReceiptCallback implements Callback {
   public final int kind;
   public final ReceiptsPagerAdapter adapter;
   public final ItemsConsumer consumer;

   public ReceiptCallback(ReceiptsPagerAdapter adapter, ItemsConsumer consumer, int kind) {
      this.kind = kind;
      this.adapter = adapter;
      this.consumer = consumer;
   }

   @Override
   public final void onResponse(Call call, Response response) {
      switch (this.kind) {
         case 0:
            // If a.l() is false, the consumer receives null and an error alert is shown.
            if (response.isSuccessful()) {
               // A successful response must carry a BaseResponse2 body whose data is ReceiptData;
               // its items list goes to the consumer as it is.
               this.consumer.accept(((ReceiptData) ((BaseResponse2) response.body()).getData()).items);
            } else {
               this.consumer.accept(null);
               AppDialogs.showErrorAlert(this.adapter.fragment.getActivity(), response.message());
            }
            return;
         default:
            if (response.isSuccessful()) {
               this.consumer.accept(((ReceiptData) ((BaseResponse2) response.body()).getData()).items);
            } else {
               this.consumer.accept(null);
               AppDialogs.showErrorAlert(this.adapter.fragment.getActivity(), response.message());
            }
            return;
      }
   }

   @Override
   public final void onFailure(Call call, Throwable error) {
      switch (this.kind) {
         case 0: {
            // The throwable's message may be null, and whatever it is becomes the alert text after
            // the consumer has been given null.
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
