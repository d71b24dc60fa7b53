package com.torlarel.app.activity;

import com.torlarel.app.model.SubscriptionData;

import app.ui.AppPreferences;
import app.ui.DialogCallback;
import ui.NavTarget;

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
        androidx.fragment.app.p0_2 fragmentManager = this.owner.activity.fragmentController.getFragmentManager();
        // Pop the back stack down to the car wash screen.
        for (int size = fragmentManager.G() - 1; size > 0; size--) {
            androidx.fragment.app.a_2 backStackEntry = (androidx.fragment.app.a_2) fragmentManager.d.get(size);
            if (backStackEntry.i.equalsIgnoreCase("carwash_fragment")) {
                break;
            }
            fragmentManager.S();
        }
        NavigationBaseActivity navigationBaseActivity = this.owner.activity;
        // Only the first package whose id matches, ignoring case, is marked active. With no match
        // nothing is saved and no navigation happens.
        for (SubscriptionData.Packages packages : navigationBaseActivity.subscriptionData.packages) {
            if (packages.getId().equalsIgnoreCase(this.packageId)) {
                packages.setActive(Boolean.TRUE);
                AppPreferences.saveSubscription(navigationBaseActivity.subscriptionData);
                navigationBaseActivity.openNavTarget(NavTarget.CAR_WASH);
                return;
            }
        }
    }
}
