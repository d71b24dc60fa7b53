/*
 * Connects the car wash subscription screens to the navigation activity: choosing a package pushes
 * a review screen for it, and a message is opened as a website feature through the activity.
 */
package com.torlarel.app.activity;

import com.torlarel.app.model.Feature;
import com.torlarel.app.model.SubscriptionData;

import app.carwash.ReviewSubscriptionFragment;
import app.carwash.SubscriptionActions;
import app.dispatch3.TaggedDispatcher;
import app.ui.PageTransition;
import app.ui.PageType;

public final class CarWashSubscriptionListener implements SubscriptionActions {
    public final NavigationBaseActivity activity;

    public CarWashSubscriptionListener(NavigationBaseActivity navigationBaseActivity) {
        this.activity = navigationBaseActivity;
    }

    @Override
    public final void onPackageSelected(SubscriptionData.Packages packages) {
        NavigationBaseActivity navigationBaseActivity = this.activity;
        ToolbarStateUpdater createBackListener = NavigationBaseActivity.createBackListener(navigationBaseActivity);
        // The dispatcher of kind 13 holds this listener and is handed to the review fragment with
        // the back listener; the review is pushed as a secondary fragment that slides in.
        TaggedDispatcher taggedDispatcher = new TaggedDispatcher(13, this);
        navigationBaseActivity.pushSecondaryFragment(new ReviewSubscriptionFragment(false, packages, createBackListener, taggedDispatcher), "carwash_subscription_review_fragment", PageTransition.SlideIn);
    }

    @Override
    public final void showMessage(String str) {
        // The string becomes the first argument of a feature whose route type is the website page
        // type.
        Feature feature = new Feature(str, PageType.WEBSITE.getRouteType());
        this.activity.handleFeature(feature);
    }
}
