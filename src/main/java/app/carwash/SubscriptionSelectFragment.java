/*
 * Subscription selection screen. onCreateView binds a list layout, shows its loader and launches
 * SubscriptionsLoader in the fragment's lifecycle scope, while onResume sets the toolbar state
 * according to origin. The toolbar listener, origin, initial subscription data and result callback
 * all arrive through the constructor. repository and viewModel are not assigned in this class.
 */
package app.carwash;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.RecyclerView;

import app.api.ApiClient;
import app.base.HiltFragmentBase;
import app.binding.ModalTimerBinding;
import app.core3.CoroutineBuilders;
import app.location.LocationTracker;
import app.ui.ButtonState;
import app.ui.ButtonVariant;

import com.good2go.app.R;
import com.torlarel.app.activity.ToolbarStateUpdater;
import com.torlarel.app.model.SubscriptionData;

import tracking.ScreenTracker;
import androidx.lifecycle.LifecycleOwnerKt;

public final class SubscriptionSelectFragment extends HiltFragmentBase {
    public final SubscriptionActions callback;
    public boolean isLoading;
    public ModalTimerBinding binding;
    public final ScreenTracker listener;
    /**
     * PRIMARY shows the Default toolbar state on resume, and any other value shows Pushed.
     */
    public final ButtonVariant origin;
    public LocationTracker repository;
    /**
     * Starts as the constructor argument. Unlike callback, listener and origin, this field is not
     * final.
     */
    public SubscriptionData subscription;
    public ApiClient viewModel;

    public SubscriptionSelectFragment(ToolbarStateUpdater toolbarStateUpdater, SubscriptionData subscriptionData, ButtonVariant buttonVariant, SubscriptionActions subscriptionActions) {
        super(4);
        // Stored as a ScreenTracker and cast back to ToolbarStateUpdater in onResume. A null
        // argument simply skips toolbar updates.
        this.listener = toolbarStateUpdater;
        this.subscription = subscriptionData;
        this.origin = buttonVariant;
        this.callback = subscriptionActions;
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        View view = layoutInflater.inflate(R.layout.fragment_recycler_view, viewGroup, false);
        // i follows the view being looked up so the exception can name the missing id.
        int i = R.id.container;
        FrameLayout frameLayout = (FrameLayout) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.container);
        if (frameLayout != null) {
            i = R.id.loader;
            View loader = (ProgressBar) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.loader);
            if (loader != null) {
                i = R.id.recycler_view;
                RecyclerView recyclerView = (RecyclerView) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.recycler_view);
                if (recyclerView != null) {
                    // Assigned before SubscriptionsLoader is launched with this fragment, so
                    // binding is already set when the loader runs.
                    this.binding = new ModalTimerBinding((FrameLayout) view, frameLayout, loader, recyclerView, 2);
                    // 0 is View.VISIBLE, so the progress bar shows as soon as the view is created.
                    loader.setVisibility(0);
                    // Launched from onCreateView, so each time the view is recreated a new load
                    // starts.
                    CoroutineBuilders.launch(LifecycleOwnerKt.getLifecycleScope(this), null, null, new SubscriptionsLoader(this, null), 3);
                    return this.binding.getRoot();
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Example: ManagePlanClickListener passes SECONDARY, which gives Pushed, and the toolbar
        // is titled Select Your Subscription.
        ButtonState buttonState = this.origin == ButtonVariant.PRIMARY ? ButtonState.Default : ButtonState.Pushed;
        ScreenTracker screenTracker = this.listener;
        if (screenTracker != null) {
            ((ToolbarStateUpdater) screenTracker).updateToolbar(buttonState, "Select Your Subscription");
        }
    }
}
