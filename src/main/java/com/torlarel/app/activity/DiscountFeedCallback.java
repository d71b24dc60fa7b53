/*
 * Handles the reply to a discount feed request. A successful reply chains a loyalty user card
 * request, while any HTTP error or call failure reports the opposite of isFavorite back to the
 * activity.
 */
package com.torlarel.app.activity;

import com.torlarel.app.model.BaseResponse2;
import com.torlarel.app.model.DiscountsFeedResponse;
import com.torlarel.app.model.SaveCompactData;

import app.data2.SurveyActions;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Call;

public final class DiscountFeedCallback implements Callback {
    public final NavigationBaseActivity activity;
    public final DiscountsFeedResponse.FeedItem feedItem;
    public final boolean isFavorite;

    @Override
    public final void onResponse(Call call, Response response) {
        if (response.isSuccessful()) {
            // The body must be a BaseResponse2 whose data is SaveCompactData; it is handed to
            // SaveCompactCallback, which applies it only after the loyalty user card call returns.
            final SaveCompactData data = (SaveCompactData) ((BaseResponse2) response.body()).getData();
            SurveyActions.getRtService().getLoyaltyUserCard().enqueue(new SaveCompactCallback(this, data));
        } else {
            NavigationBaseActivity.updateInteractiveSet(activity, feedItem, !isFavorite);
        }
    }

    @Override
    public final void onFailure(Call call, Throwable throwable) {
        NavigationBaseActivity.updateInteractiveSet(activity, feedItem, !isFavorite);
    }

    public DiscountFeedCallback(NavigationBaseActivity activity, DiscountsFeedResponse.FeedItem feedItem, boolean isFavorite) {
        this.activity = activity;
        this.feedItem = feedItem;
        this.isFavorite = isFavorite;
    }
}
