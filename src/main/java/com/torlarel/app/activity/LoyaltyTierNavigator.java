/*
 * Maps loyalty card screen events to activity navigation by building Features. Tabs open pages,
 * mode changes switch between the point reward screen and a reward view, a loaded config opens a
 * manage screen, and closing opens the tiers view.
 */
package com.torlarel.app.activity;

import com.torlarel.app.fragment.LoyaltyCardListener;
import com.torlarel.app.model.Feature;
import com.torlarel.app.model.LoyaltyUserCard;
import app.ui.AppGlobals;
import app.ui.AppPreferences;
import app.ui.ButtonVariant;
import app.ui.PageType;
import app.ui.ScreenRoute;

public final class LoyaltyTierNavigator implements LoyaltyCardListener {
    public final NavigationBaseActivity activity;

    public LoyaltyTierNavigator(NavigationBaseActivity loyaltyTierListener) {
        this.activity = loyaltyTierListener;
    }

    @Override
    public final void onTabChanged(int tabIndex) {
        // The tab index itself is the route; for example, tab 2 opens the page with route "2".
        Feature feature = new Feature(String.valueOf(tabIndex), PageType.PAGE.getRouteType());
        activity.handleFeature(feature);
    }

    @Override
    public final void onModeChanged(ButtonVariant mode) {
        // Primary opens the point reward screen. Any other mode first goes back, then opens the
        // reward view for the currently selected store code as a secondary screen.
        if (mode == ButtonVariant.PRIMARY) {
            activity.openNavTarget(ScreenRoute.POINT_REWARD);
        } else {
            activity.onBackPressed();
            activity.openFeature(new Feature("", "reward", PageType.VIEW.getRouteType(),
                    -1, AppGlobals.selectedStoreCode), ButtonVariant.SECONDARY);
        }
    }

    @Override
    public final void onConfigLoaded(LoyaltyUserCard.Config config) {
        // A config route that is null or empty falls back to the "loyalty_manage" view; both cases
        // use the manage title from the loyalty config.
        if (config.getRoute() != null && !config.getRoute().isEmpty()) {
            activity.openFeature(new Feature("", config.getRoute(), config.getRouteType(),
                    -1, AppPreferences.getLoyaltyConfig().getManageTitle()), ButtonVariant.SECONDARY);
        } else {
            activity.openFeature(new Feature("", "loyalty_manage", PageType.VIEW.getRouteType(),
                    -1, AppPreferences.getLoyaltyConfig().getManageTitle()), ButtonVariant.SECONDARY);
        }
    }

    @Override
    public final void onClose() {
        Feature feature = new Feature("loyalty_tiers", PageType.VIEW.getRouteType());
        activity.handleFeature(feature);
    }
}
