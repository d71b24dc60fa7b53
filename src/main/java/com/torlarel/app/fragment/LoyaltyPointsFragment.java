/*
 * Shows a pull-to-refresh list of loyalty points. It repeats HiltBaseFragment's Hilt setup inline:
 * inject builds the context wrapper, and the first onAttach takes appRepository from the singleton
 * component's service provider. onCreateView connects a ListView to a LoyaltyAdapter and attaches
 * a refresh listener built from this fragment and that adapter. It then starts the first load with
 * reload(true, null).
 */
package com.torlarel.app.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.good2go.app.R;

import app.adapter.LoyaltyAdapter;
import app.adapter.ItemListAdapter2;
import app.api.ApiClient;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.Preconditions;
import app.injection.FragmentComponentImpl;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;

import dagger.hilt.internal.GeneratedComponentManager;

public class LoyaltyPointsFragment extends Fragment implements GeneratedComponentManager {

    /**
     * Context wrapper handed out by getContext, built once by inject.
     */
    public ContextWrapper hiltComponentManager;
    public boolean injected;
    public volatile FragmentComponentManager generatedComponentManager;
    public SwipeRefreshLayout swipeRefresh;
    public ApiClient appRepository;
    public final Object componentLock = new Object();
    /**
     * Set on the first attach, so appRepository is fetched once, whichever onAttach overload runs
     * first.
     */
    public boolean injectedOnAttach = false;
    public int selectedIndex = 0;

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        inject();
        if (!injectedOnAttach) {
            injectedOnAttach = true;
            // super.onAttach(context) has already called onAttach(Activity) when an activity is
            // present, so this guard usually finds the repository set.
            appRepository = (ApiClient) ((FragmentComponentImpl) (LoyaltyPointsFragment_GeneratedInjector) generatedComponent())
                    .singletonComponent.rtServiceEndpointProvider.get();
        }
    }

    @Override
    public final Context getContext() {
        // Null only while no base context exists and injected is false; with injected true, the
        // wrapper is still returned after detach.
        if (super.getContext() == null && !injected) {
            return null;
        }
        inject();
        return hiltComponentManager;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final Object generatedComponent() {
        if (generatedComponentManager == null) {
            synchronized (componentLock) {
                if (generatedComponentManager == null) {
                    generatedComponentManager = new FragmentComponentManager(this);
                }
            }
        }
        return generatedComponentManager.generatedComponent();
    }

    public final void inject() {
        if (hiltComponentManager == null) {
            hiltComponentManager = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            injected = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        // Throws IllegalStateException if the fragment is attached again to another activity than
        // the one its wrapper was made for.
        Preconditions.checkState(hiltComponentManager == null || FragmentComponentManager.findActivity(hiltComponentManager) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        inject();
        if (!injectedOnAttach) {
            injectedOnAttach = true;
            appRepository = (ApiClient) ((FragmentComponentImpl) (LoyaltyPointsFragment_GeneratedInjector) generatedComponent())
                    .singletonComponent.rtServiceEndpointProvider.get();
        }
    }

    @Override
    public final void onStart() {
        super.onStart();
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_loyalty_point, container, false);
        // The fragment can outlive its view, for example on the back stack, so the index is reset
        // whenever a new view is built.
        selectedIndex = 0;
        swipeRefresh = (SwipeRefreshLayout) rootView.findViewById(R.id.ptr_frame_point_list);
        ListView list = (ListView) rootView.findViewById(R.id.list_points);
        // The adapter is built with a PullRefreshHandler created for this fragment; the list shows
        // whatever the adapter loads.
        ItemListAdapter2 pointsAdapter = new LoyaltyAdapter(getActivity(), new PullRefreshHandler(this));

        list.setAdapter(pointsAdapter);


        swipeRefresh.setColorSchemeResources(R.color.RT_DARK_GRAY);
        // Swiping down runs FragmentTask with this fragment and the same adapter that the list
        // displays.
        swipeRefresh.setOnRefreshListener(new FragmentTask(this, pointsAdapter, 0));


        // Starts the first load as soon as the view exists, without waiting for a swipe.
        pointsAdapter.reload(true, null);
        return rootView;
    }
}
