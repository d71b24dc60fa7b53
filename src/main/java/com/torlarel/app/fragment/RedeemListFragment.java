/*
 * Shows reward cards in a list with pull-to-refresh, inside a Hilt-managed fragment that wraps its
 * context and gets an ApiClient once, on first attach. onCreateView inflates the layout, checks
 * every required child view and builds a ModalItemBinding. onViewCreated unpacks that binding into
 * fields, attaches a RewardsAdapter and starts loading cards with getCardsExt, handled by
 * CardsResponseCallback with tag 0. A pull-to-refresh repeats the request with tag 1. Reward
 * actions from the adapter are passed on to the optional callback.
 */
package com.torlarel.app.fragment;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBindings;

import app.adapter.RewardActionListener;
import app.adapter.RewardsAdapter;
import app.api.ApiClient;
import binding.HorizontalSliderBinding;
import app.binding.ModalItemBinding;
import com.good2go.app.R;
import com.torlarel.app.customView.LockableViewPager;
import com.torlarel.app.customView.horizontalSlider.HorizontalSliderItem;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;
import app.data2.SurveyActions;
import app.injection.FragmentComponentImpl;
import app.ui.AppGlobals;

import java.util.List;

public class RedeemListFragment extends Fragment implements SwipeRefreshLayout.OnRefreshListener, RewardActionListener, GeneratedComponentManager<Object> {
    public static final int DEFAULT_INDEX = 0;

    /**
     * Created once by initContextWrapper and returned by getContext, so callers get the
     * component-aware wrapper instead of the raw host context.
     */
    public ViewComponentManager.FragmentContextWrapper componentContext;
    /**
     * Holds the result of FragmentGetContextFix.isFragmentGetContextFixDisabled. getContext
     * returns null while it is false and no host context exists.
     */
    public boolean contextFixEnabled;
    /**
     * Volatile so that the double-checked creation in generatedComponent publishes a fully built
     * manager to other threads.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentManagerLock = new Object();
    /**
     * Shared by both onAttach overloads, so the presenter is looked up once even if both run.
     */
    public boolean injected = false;

    public TextView titleView;
    public SwipeRefreshLayout swipeRefresh;

    public HorizontalSliderItem sliderView;
    public LockableViewPager pager;

    public ModalItemBinding binding;

    public RewardActionListener callback;
    public ApiClient presenter;

    public RecyclerView recyclerView;
    public RewardsAdapter adapter;

    public List rewardItems;
    public List pendingItems;
    public int selectedPosition = -1;

    /**
     * When this constructor is used, callback stays null, and the forwarding methods below need it
     * set to forward anything.
     */
    public RedeemListFragment() {
        // Required empty public constructor
    }

    public RedeemListFragment(RewardActionListener callback) {
        this.callback = callback;
    }

    @Override
    public Context getContext() {
        // Returns null only when the host context is absent and the flag is false; otherwise it
        // returns the wrapper, creating it if needed.
        if (super.getContext() == null && !contextFixEnabled) {
            return null;
        }
        initContextWrapper();
        return componentContext;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the default factory so that view models created for this fragment go through
        // Hilt's factory.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // A fragment that is re-attached must stay on the same activity as its existing wrapper;
        // otherwise this throws an IllegalStateException with the message shown.
        Preconditions.checkState(componentContext == null || FragmentComponentManager.findActivity(componentContext) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContextWrapper();
        // Injects the API client from the fragment component only once.
        if (!injected) {
            injected = true;
            // The component is cast down to the generated implementation, and the presenter is
            // taken from its singleton-scoped endpoint provider.
            presenter = (ApiClient) ((FragmentComponentImpl) (RedeemListFragment_GeneratedInjector) generatedComponent()).singletonComponent.rtServiceEndpointProvider.get();
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        initContextWrapper();
        // Same guard as the Activity overload: whichever attach runs first fetches the presenter.
        if (!injected) {
            injected = true;
            presenter = (ApiClient) ((FragmentComponentImpl) (RedeemListFragment_GeneratedInjector) generatedComponent()).singletonComponent.rtServiceEndpointProvider.get();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_redeem_list, container, false);
        // missingId starts as the list id and is replaced by the id of whichever nested lookup
        // fails. For example, a layout without sliderView ends with missingId = R.id.sliderView
        // and throws a NullPointerException naming that resource.
        int missingId = R.id.list;
        RecyclerView list = (RecyclerView) ViewBindings.findChildViewById(view, R.id.list);
        if (list != null) {
            // The root is cast to SwipeRefreshLayout, so the layout's top-level element must be
            // one.
            SwipeRefreshLayout root = (SwipeRefreshLayout) view;
            LockableViewPager redeemPager = (LockableViewPager) ViewBindings.findChildViewById(view, R.id.redeem_pager);
            if (redeemPager != null) {
                View slider = ViewBindings.findChildViewById(view, R.id.sliderView);
                if (slider != null) {
                    RecyclerView picker = (RecyclerView) ViewBindings.findChildViewById(slider, R.id.rv_horizontal_picker);
                    if (picker == null) {
                        // The picker is looked up inside the slider rather than the root, so its
                        // failure throws here with its own resource name.
                        String resourceName = slider.getResources().getResourceName(R.id.rv_horizontal_picker);
                        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
                    }
                    HorizontalSliderBinding sliderBinding = new HorizontalSliderBinding((HorizontalSliderItem) slider, picker, 0);
                    TextView title = (TextView) ViewBindings.findChildViewById(view, R.id.title);
                    if (title != null) {
                        // Success is the only path that returns; the root view is passed in two
                        // argument positions.
                        binding = new ModalItemBinding(root, list, root, redeemPager, sliderBinding, title, 3);
                        return root;
                    }
                    missingId = R.id.title;
                } else {
                    missingId = R.id.sliderView;
                }
            } else {
                missingId = R.id.redeem_pager;
            }
        }
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // The inflater is cloned onto a component-aware context, so views inflated through it can
        // reach the fragment's Hilt component.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {

        // Requires the binding set in onCreateView, and each cast must match the view that
        // ModalItemBinding holds in that field.
        recyclerView = (RecyclerView) binding.labelView;
        titleView = (TextView) binding.containerView;
        swipeRefresh = (SwipeRefreshLayout) binding.subjectView;

        sliderView = (HorizontalSliderItem) ((HorizontalSliderBinding) binding.primaryView).rootView;
        pager = (LockableViewPager) binding.finePrintView;


        // Setup and the first request run only while the fragment is attached to its activity.
        if (isAdded()) {
            LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
            recyclerView.setLayoutManager(layoutManager);
            adapter = new RewardsAdapter(this);
            recyclerView.setAdapter(adapter);
            swipeRefresh.setOnRefreshListener(this);
            // AppGlobals.primaryColor must be a color string that Color.parseColor accepts, or
            // this throws an IllegalArgumentException.
            swipeRefresh.setColorSchemeColors(Color.parseColor(AppGlobals.primaryColor));
            // The spinner is switched on by hand before the first load, because no swipe gesture
            // has shown it.
            swipeRefresh.setRefreshing(true);
            SurveyActions.getRtService().getCardsExt().enqueue(new CardsResponseCallback(this, 0));
        }
    }

    @Override
    public void onRefresh() {
        // A refresh sends the same request with tag 1 and does not set the spinner, because the
        // swipe gesture has already shown it.
        SurveyActions.getRtService().getCardsExt().enqueue(new CardsResponseCallback(this, 1));
    }

    @Override
    public Object generatedComponent() {
        // Double-checked locking: the unlocked check avoids the lock once the manager exists, and
        // the second check inside the lock stops two threads from both creating one.
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    @Override
    public void onPointsRedeemed(String cost, String rewardName) {
        // This and the two methods below forward only when a callback has been set.
        if (callback != null) {
            callback.onPointsRedeemed(cost, rewardName);
        }
    }

    @Override
    public void onRedeemClick() {
        if (callback != null) {
            callback.onRedeemClick();
        }
    }

    @Override
    public void onRetry() {
        if (callback != null) {
            callback.onRetry();
        }
    }

    /**
     * Only the first call builds the wrapper and records the flag; later calls do nothing.
     */
    public final void initContextWrapper() {
        if (componentContext == null) {
            Context context = super.getContext();
            componentContext = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(context, this);
            contextFixEnabled = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }
}
