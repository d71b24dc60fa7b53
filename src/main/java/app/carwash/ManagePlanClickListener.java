/*
 * Handles the three manage-plan actions for a ManageCarWashFragment, choosing by the kind passed
 * at construction. Kind 0 pushes a receipts screen. Kind 1 shows a loader dialog and enqueues a
 * payment update request whose SubscriptionActionCallback gets the same activity holder and
 * dialog. Any other kind pushes a subscription selection screen built from the activity's current
 * subscription data. Every branch goes through the fragment's subscriptionHost, so it must be set
 * before a click.
 */
package app.carwash;

import android.app.Dialog;
import android.view.View;

import app.data2.SurveyActions;
import app.ui.AppDialogs;
import app.ui.ButtonVariant;
import app.ui.PageTransition;

import com.torlarel.app.activity.CarwashSubscriptionListener;
import com.torlarel.app.activity.NavigationBaseActivity;
import com.torlarel.app.activity.SubscriptionActionCallback;
import com.torlarel.app.activity.ToolbarStateUpdater;

import holder.ActivityHolder;

public final class ManagePlanClickListener implements View.OnClickListener {
    public final int kind;
    public final ManageCarWashFragment owner;

    public ManagePlanClickListener(ManageCarWashFragment manageCarWashFragment, int i) {
        this.kind = i;
        this.owner = manageCarWashFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i = this.kind;
        ManageCarWashFragment manageCarWashFragment = this.owner;

        switch (i) {
            case 0: {
                NavigationBaseActivity activity1 = (NavigationBaseActivity) manageCarWashFragment.subscriptionHost.activity;

                // A fresh back listener from the activity goes to the receipts screen so that
                // screen can drive the toolbar itself.
                ToolbarStateUpdater toolbarStateUpdater = NavigationBaseActivity.createBackListener(activity1);

                activity1.pushSecondaryFragment(new ReceiptsFragment(toolbarStateUpdater), "carwash_subscription_fragment", PageTransition.SlideIn);

                break;
            }
            case 1: {
                ActivityHolder activityHolder = manageCarWashFragment.subscriptionHost;

                NavigationBaseActivity activity = (NavigationBaseActivity) activityHolder.activity;

                // The dialog is handed to SubscriptionActionCallback together with the holder,
                // because this method returns before the request finishes.
                Dialog progressDialog = AppDialogs.showLoaderDialog(activity);

                // The request is enqueued, so onClick returns at once. The latitude and longitude
                // are read from the activity's location helper at the moment of the click.
                SurveyActions.getRtService().updateCarWashPackage("randomString", "payment", activity.locationHelper.getLatitude(), activity.locationHelper.getLongitude()).enqueue(new SubscriptionActionCallback(activityHolder, progressDialog));

                break;
            }
            default: {
                ActivityHolder activityHolder = manageCarWashFragment.subscriptionHost;

                NavigationBaseActivity activity2 = (NavigationBaseActivity) activityHolder.activity;

                // The SECONDARY origin makes the selection screen show the Pushed toolbar state
                // when it resumes. CarwashSubscriptionListener receives the same holder, and the
                // screen starts from the activity's subscriptionData.
                SubscriptionSelectFragment subscriptionSelectFragment = new SubscriptionSelectFragment(NavigationBaseActivity.createBackListener(activity2), activity2.subscriptionData, ButtonVariant.SECONDARY, new CarwashSubscriptionListener(activityHolder));
                activity2.pushSecondaryFragment(subscriptionSelectFragment, "carwash_subscription_fragment", PageTransition.SlideIn);
            }
        }
    }
}
