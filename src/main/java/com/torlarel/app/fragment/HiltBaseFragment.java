/*
 * Base fragment that sets up Hilt injection through FragmentComponentManager. On attach, inject
 * creates the context wrapper that getContext and onGetLayoutInflater hand out. injectFragment
 * then fills the location, data store and service fields of an RTWebViewFragment from the
 * singleton component. The component manager is created lazily, once, behind double-checked
 * locking on componentLock.
 */
package com.torlarel.app.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import app.api.ApiClient;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.Preconditions;
import app.injection.FragmentComponentImpl;
import app.injection.SingletonComponentImpl;
import app.location.LocationTracker;
import app.network.DataStoreManager;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;

import dagger.hilt.internal.GeneratedComponentManager;

public abstract class HiltBaseFragment extends androidx.fragment.app.Fragment implements GeneratedComponentManager {

    public ContextWrapper componentManager;
    public boolean injected;
    /**
     * Volatile, so the double-checked read in generatedComponent sees a fully built manager across
     * threads.
     */
    public volatile FragmentComponentManager generatedComponentManager;
    public final Object componentLock = new Object();
    /**
     * Guards injectFragment so the fields are filled only on the first attach.
     */
    public boolean injectedOnAttach = false;

    @Override
    public final Context getContext() {
        // Returns null only while no base context exists and injected is false; when injected is
        // true, the wrapper is still returned after detach.
        if (super.getContext() == null && !injected) {
            return null;
        }
        inject();
        return componentManager;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final Object generatedComponent() {
        if (generatedComponentManager == null) {
            synchronized(componentLock) {
                if (generatedComponentManager == null) {
                    generatedComponentManager = new FragmentComponentManager(this);
                }
            }
        }
        return generatedComponentManager.generatedComponent();
    }

    public final void inject() {
        if (componentManager == null) {
            componentManager = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            // Both fields are set once; later attaches keep the first wrapper and flag.
            injected = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    public final void injectFragment() {
        if (!injectedOnAttach) {
            injectedOnAttach = true;
            // Requires this to be an RTWebViewFragment; any other subclass throws
            // ClassCastException on attach.
            RTWebViewFragment_GeneratedInjector fragmentGeneratedInjector = ((RTWebViewFragment_GeneratedInjector) (generatedComponent()));
            RTWebViewFragment fragment = (RTWebViewFragment) this;
            SingletonComponentImpl singletonComponent = ((FragmentComponentImpl) fragmentGeneratedInjector).singletonComponent;
            fragment.locationManager = (LocationTracker) singletonComponent.contextBoundProvider.get();
            fragment.dataStoreManager = (DataStoreManager) singletonComponent.contextGsonProvider.get();
            fragment.rtService = (ApiClient) singletonComponent.rtServiceEndpointProvider.get();
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        // Attaching again to a different activity fails this check with IllegalStateException,
        // because the wrapper still belongs to the first one.
        Preconditions.checkState(componentManager == null || FragmentComponentManager.findActivity(componentManager) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        inject();
        injectFragment();
    }

    @Override
    public final void onAttach(Context context) {
        // Fragment.onAttach(Context) calls onAttach(Activity) when the host has an activity, so
        // both overloads may run; the null check and the injectedOnAttach guard make the second
        // pass do nothing.
        super.onAttach(context);
        inject();
        injectFragment();
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Views inflated with this inflater get the Hilt wrapper as their context, so they can
        // reach the fragment's component.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }
}
