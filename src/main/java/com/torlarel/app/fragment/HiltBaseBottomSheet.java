/*
 * Gives a bottom sheet dialog its Hilt wiring: it wraps the host context in a component-aware
 * ContextWrapper, lazily builds the fragment component, and fills the sheet's location provider on
 * attach. Each onAttach overload builds the wrapper before injecting, because getContext and
 * injection both go through that wrapper and the component. The subclass must be
 * BusinessContactSheet, since inject casts this to it.
 */
package com.torlarel.app.fragment;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import android.content.ContextWrapper;
import app.injection.FragmentComponentImpl;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import app.location.LocationTracker;

// Hilt base of BusinessContactSheet: supplies the component context and injects the sheet's dependencies.
public abstract class HiltBaseBottomSheet extends BottomSheetDialogFragment implements GeneratedComponentManager {

    /**
     * Built once from super.getContext() and reused; getContext returns it.
     */
    public ContextWrapper componentContext;

    /**
     * Copied from the Hilt getContext-fix flag when the wrapper is first built; while false,
     * getContext reports null whenever the fragment has no base context.
     */
    public boolean contextEnabled;
    /**
     * Volatile, so the double-checked creation in generatedComponent hands other threads a fully
     * built manager.
     */
    public volatile FragmentComponentManager generatedComponent;
    public final Object componentLock = new Object();

    /**
     * Set before assigning fields, so injection happens once even when AndroidX's
     * onAttach(Context) itself calls onAttach(Activity) and both overloads call inject.
     */
    public boolean injected = false;

    @Override
    public final Context getContext() {
        if (super.getContext() == null && !contextEnabled) {
            return null;
        }
        ensureComponentContext();
        return componentContext;
    }

    public final void ensureComponentContext() {
        if (componentContext == null) {
            componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            contextEnabled = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    public final void inject() {
        if (!injected) {
            injected = true;
            // The component is cast to the generated injector interface and then to
            // FragmentComponentImpl to reach the singleton provider directly.
            BusinessContactSheet_GeneratedInjector injector = (BusinessContactSheet_GeneratedInjector) generatedComponent();
            ((BusinessContactSheet) this).locationProvider =
                    (LocationTracker) ((FragmentComponentImpl) injector).singletonComponent.contextBoundProvider.get();
        }
    }

    @Override
    public final androidx.lifecycle.ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the default factory so Hilt can supply view models for this sheet.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        // Make sure the ContextWrapper is not being misused.
        Preconditions.checkState(
            componentContext == null || FragmentComponentManager.findActivity(componentContext) == activity,
            "onAttach called multiple times with different Context! Hilt Fragments"
                + " should not be retained.");
        // After the check rejects reattaching to a different activity, the wrapper is built if
        // missing and the dependencies are injected.
        ensureComponentContext();
        inject();
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureComponentContext();
        inject();
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Cloning with a Hilt wrapper makes views inflated for this sheet resolve against the
        // fragment component.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking: the first test skips the lock once the manager exists, and the
        // second, under componentLock, stops two threads from each creating one.
        if (generatedComponent == null) {
            synchronized (componentLock) {
                if (generatedComponent == null) {
                    generatedComponent = new FragmentComponentManager(this);
                }
            }
        }
        return generatedComponent.generatedComponent();
    }
}
