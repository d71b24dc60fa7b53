package com.torlarel.app.activity;

import com.torlarel.app.model.BaseResponse2;
import com.torlarel.app.model.DiscountsFeedResponse;
import com.torlarel.app.model.SaveCompactData;

import app.data2.SurveyActions;
import net.ApiCallback;
import net.ApiResponse;
import net.Call;

/**
 * First step of a favorite toggle. On success it chains the loyalty card request through
 * SaveCompactCallback with the returned data.
 */
public final class DiscountFeedCallback implements ApiCallback {
    public final NavigationBaseActivity activity;
    public final DiscountsFeedResponse.FeedItem feedItem;
    public final boolean isFavorite;

    @Override
    public final void onResult(Call call, ApiResponse response) {
        if (response.rawResponse.isSuccessful()) {
            final SaveCompactData data = (SaveCompactData) ((BaseResponse2) response.body).getData();
            SurveyActions.get().getLoyaltyCard().enqueue(new SaveCompactCallback(this, data));
        } else {
            // A failed response and a transport error both report !isFavorite to
            // updateInteractiveSet.
            NavigationBaseActivity.updateInteractiveSet(activity, feedItem, !isFavorite);
        }
    }

    @Override
    public final void onError(Call call, Throwable throwable) {
        NavigationBaseActivity.updateInteractiveSet(activity, feedItem, !isFavorite);
    }

    public DiscountFeedCallback(NavigationBaseActivity activity, DiscountsFeedResponse.FeedItem feedItem, boolean isFavorite) {
        this.activity = activity;
        this.feedItem = feedItem;
        this.isFavorite = isFavorite;
    }
}
