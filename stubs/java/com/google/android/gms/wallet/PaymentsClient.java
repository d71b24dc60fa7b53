/*
 * Stand-in for Google Pay's PaymentsClient (play-services-wallet is not served and needs Google Play services): the
 * payment sheet can't be had here, so every request answers unpaid, as a task that fails with a status the app logs.
 */
package com.google.android.gms.wallet;

import android.app.Activity;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public final class PaymentsClient {
    final Activity activity;
    final Wallet.WalletOptions options;

    PaymentsClient(Activity activity, Wallet.WalletOptions options) {
        this.activity = activity;
        this.options = options;
    }

    public Task<PaymentData> loadPaymentData(PaymentDataRequest request) {
        return Tasks.forException(new ApiException(new Status(CommonStatusCodes.API_NOT_CONNECTED, "Google Pay is not available here")));
    }
}
