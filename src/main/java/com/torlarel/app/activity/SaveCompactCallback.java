/*
 * Second step after a successful discount request. Once the loyalty user card call returns, it
 * stores the card in the background, copies the interactive flag onto the feed item, may show an
 * alert snackbar and then reports the final status to the activity.
 */
package com.torlarel.app.activity;

import com.good2go.app.R;
import com.torlarel.app.model.SaveCompactData;

import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.GlobalScope;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Call;
import kotlinx.coroutines.Dispatchers;
import app.ui.clicks.ClickDispatcher;
import com.google.android.material.snackbar.Snackbar;
import app.core3.CoroutineBuilders;
import app.core3.LocationUtils;

public final class SaveCompactCallback implements Callback {

    public final DiscountFeedCallback parentCallback;
    public final SaveCompactData saveData;

    public SaveCompactCallback(DiscountFeedCallback discountFeedCallback, SaveCompactData value) {
        parentCallback = discountFeedCallback;
        saveData = value;
    }

    @Override
    public final void onResponse(Call call, Response response) {
        boolean status;
        NavigationBaseActivity activity;
        if (response.isSuccessful()) {
            final LoyaltyCardResultCallback block = new LoyaltyCardResultCallback(this, response);
            // The card is saved on the IO dispatcher in GlobalScope, so the write is not tied to
            // the activity's lifecycle and runs while the UI updates below continue.
            CoroutineBuilders.launch(GlobalScope.INSTANCE, Dispatchers.getIO(), CoroutineStart.DEFAULT, block, 0);
            final SaveCompactData data = saveData;
            parentCallback.feedItem.discountData.settings.interactive_disabled = data.isInteractiveDisabled();
            activity = parentCallback.activity;
            if (data.getAlert()) {
                // Snackbar reads the duration 4000 as milliseconds; the action runs a
                // ClickDispatcher with the same data.
                final Snackbar snack = Snackbar.make(activity.findViewById(R.id.parentContainer), data.getAlertCopy(), 4000);
                snack.setAction(data.getAlertButton(), new ClickDispatcher(activity, 2, data));
                LocationUtils.styleSnackbar(activity, snack);
                snack.show();
            }
            status = data.getStatus();
        } else {
            activity = parentCallback.activity;
            // An unsuccessful card response reports the opposite of isFavorite, the same value
            // onFailure uses.
            status = !parentCallback.isFavorite;
        }

        NavigationBaseActivity.updateInteractiveSet(activity, parentCallback.feedItem, status);
    }

    @Override
    public final void onFailure(Call call, Throwable throwable) {
        NavigationBaseActivity.updateInteractiveSet(parentCallback.activity, parentCallback.feedItem, !parentCallback.isFavorite);
    }
}
