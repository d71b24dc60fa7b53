/*
 * Confirm action for choosing a car wash package. It trims the fragment back stack down to the car
 * wash entry, marks the matching package active in the activity's subscription data, saves that
 * data and reopens the car wash route. Cancel does nothing.
 */
package com.torlarel.app.activity;

import com.torlarel.app.model.SubscriptionData;

import app.ui.AppPreferences;
import app.ui.DialogCallback;
import app.ui.ScreenRoute;

public final class CarWashPackageAction implements DialogCallback {
    public final CarWashSubscriptionListener owner;
    public final String packageId;

    public CarWashPackageAction(CarWashSubscriptionListener carWashSubscriptionListener, String str) {
        this.owner = carWashSubscriptionListener;
        this.packageId = str;
    }

    @Override
    public final void onCancel() {
    }

    @Override
    public final void onConfirm() {
        androidx.fragment.app.FragmentManager fragmentManager = this.owner.activity.fragmentHolder.getFragmentManager();
        // Pop the back stack down to the car wash screen.
        for (int size = fragmentManager.getBackStackEntryCount() - 1; size > 0; size--) {
            // The walk runs from the top entry down to index 1 and stops at the first entry named
            // carwash_fragment, ignoring case. With entries home, carwash_fragment, list, review,
            // it pops review and list and keeps the rest. Entry 0 is never checked or popped.
            androidx.fragment.app.FragmentManager.BackStackEntry backStackEntry = fragmentManager.getBackStackEntryAt(size);
            if (backStackEntry.getName().equalsIgnoreCase("carwash_fragment")) {
                break;
            }
            fragmentManager.popBackStackImmediate();
        }
        NavigationBaseActivity navigationBaseActivity = this.owner.activity;
        for (SubscriptionData.Packages packages : navigationBaseActivity.subscriptionData.packages) {
            // Only the first package whose id matches, ignoring case, is changed. If none matches,
            // nothing is saved and no navigation happens, although the back stack has already been
            // trimmed.
            if (packages.getId().equalsIgnoreCase(this.packageId)) {
                packages.setActive(Boolean.TRUE);
                AppPreferences.saveSubscription(navigationBaseActivity.subscriptionData);
                navigationBaseActivity.openNavTarget(ScreenRoute.CAR_WASH);
                return;
            }
        }
    }
}
