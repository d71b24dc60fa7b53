/*
 * Connects the carwash subscription screens to the hosting activity. Choosing a package pushes a
 * review screen that slides in, and a message link opens as a website feature. On each call the
 * activity is read from the holder and cast to NavigationBaseActivity, so the holder must carry an
 * activity of that type.
 */
package com.torlarel.app.activity;

import app.carwash.ReviewSubscriptionFragment;
import app.carwash.SubscriptionActions;
import com.torlarel.app.model.Feature;
import com.torlarel.app.model.SubscriptionData;
import app.dispatch3.TaggedDispatcher;
import holder.ActivityHolder;
import app.ui.PageTransition;
import app.ui.PageType;

public final class CarwashSubscriptionListener implements SubscriptionActions {

    public final ActivityHolder holder;

    public CarwashSubscriptionListener(ActivityHolder holder) {
        this.holder = holder;
    }

    @Override
    public final void onPackageSelected(SubscriptionData.Packages packages) {
        ((NavigationBaseActivity) holder.activity).pushSecondaryFragment(
                new ReviewSubscriptionFragment(true, packages, NavigationBaseActivity.createBackListener((NavigationBaseActivity) holder.activity), new TaggedDispatcher(14, this)),
                "carwash_subscription_review_fragment", PageTransition.SlideIn);
    }

    @Override
    public final void showMessage(String url) {
        ((NavigationBaseActivity) holder.activity).handleFeature(new Feature(url, PageType.WEBSITE.getRouteType()));
    }
}
