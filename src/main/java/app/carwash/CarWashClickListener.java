/*
 * One click listener class serves the car wash screen's views, and the kind given at construction
 * picks the action. Kind 0 opens the car wash bottom sheet or pushes a QR scanner screen. Kind 1
 * pushes the plan management screen. Any other kind updates the toolbar and pushes the point card
 * help screen. The owning CarWashFragment supplies the binding, activity and host that onClick
 * reads, so the fragment must be attached and its view created before a click arrives.
 */
package app.carwash;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.ui.AppGlobals;
import app.ui.ButtonState;
import app.ui.PageTransition;

import com.torlarel.app.activity.NavigationBaseActivity;
import com.torlarel.app.activity.ToolbarStateUpdater;

import action.ActionFactory;
import holder.ActivityHolder;

public final class CarWashClickListener implements View.OnClickListener {
    /**
     * Selects the branch in onClick. CarWashFragment creates these listeners with 0, 1 and 2, and
     * every value other than 0 and 1 takes the default branch.
     */
    public final int kind;
    public final CarWashFragment owner;

    public CarWashClickListener(CarWashFragment carWashFragment, int i) {
        this.kind = i;
        this.owner = carWashFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i = this.kind;
        CarWashFragment carWashFragment = this.owner;
        switch (i) {
            case 0:
                // Visibility 0 is View.VISIBLE. While the binding's toolbarContainer view is
                // shown, the click opens the bottom sheet. Otherwise it slides up a
                // QrScannerFragment built with an ActionFactory around this fragment.
                if (((ConstraintLayout) carWashFragment.binding.toolbarContainer).getVisibility() == 0) {
                    CarWashBottomSheet newInstance = new CarWashBottomSheet();
                    newInstance.show(carWashFragment.getActivity().getSupportFragmentManager(), newInstance.getTag());
                    return;
                }
                ((NavigationBaseActivity) carWashFragment.getActivity()).pushSecondaryFragment(new QrScannerFragment(new ActionFactory(6, carWashFragment)), "share_fragment", PageTransition.SlideUp);
                return;
            case 1:
                // The new ManageCarWashFragment gets a ToolbarStateUpdater and an ActivityHolder
                // that wrap the same activity. Both fields are set before the push because the
                // fragment's onResume reads listener and its row clicks read subscriptionHost.
                NavigationBaseActivity navigationBaseActivity = (NavigationBaseActivity) carWashFragment.host.c;
                ToolbarStateUpdater toolbarStateUpdater = new ToolbarStateUpdater(navigationBaseActivity);
                ActivityHolder activityHolder = new ActivityHolder(navigationBaseActivity);
                ManageCarWashFragment manageCarWashFragment = new ManageCarWashFragment(0);
                manageCarWashFragment.listener = toolbarStateUpdater;
                manageCarWashFragment.subscriptionHost = activityHolder;
                navigationBaseActivity.pushSecondaryFragment(manageCarWashFragment, "carwash_manage_subscription_fragment", PageTransition.SlideIn);
                return;
            // Kind 2 and any unknown kind land here. The toolbar switches to the Pushed state,
            // labelled with the selected store's zip, before the help screen slides up.
            default:
                ((ToolbarStateUpdater) carWashFragment.host.b).updateToolbar(ButtonState.Pushed, AppGlobals.selectedStoreZip);
                ((NavigationBaseActivity) carWashFragment.host.c).pushSecondaryFragment(new PointCardHelpFragment(), "PointCardHelpFragment", PageTransition.SlideUp);
                return;
        }
    }
}
