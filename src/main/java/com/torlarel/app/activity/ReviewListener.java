package com.torlarel.app.activity;

import androidx.fragment.app.FragmentActivity;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.play.core.review.ReviewInfo;
import com.google.android.play.core.review.ReviewManager;

import app.feed.ui.DiscountFeedFragment;

/**
 * Completion of the in-app review request that the feed makes when the page asks for a rating
 * prompt. A successful request launches the review flow over the feed's activity; a failed one,
 * or a feed no longer attached to an activity, shows nothing.
 */
public final class ReviewListener implements OnCompleteListener<ReviewInfo> {
    public final ReviewManager reviewManager;
    public final DiscountFeedFragment fragment;

    public ReviewListener(ReviewManager reviewManager, DiscountFeedFragment fragment) {
        this.reviewManager = reviewManager;
        this.fragment = fragment;
    }

    @Override
    public final void onComplete(Task<ReviewInfo> task) {
        FragmentActivity activity = fragment.getActivity();
        if (task.isSuccessful() && activity != null) {
            reviewManager.launchReviewFlow(activity, task.getResult());
        }
    }
}
