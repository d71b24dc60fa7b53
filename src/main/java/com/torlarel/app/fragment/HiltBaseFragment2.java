/*
 * Gives a dialog fragment its Hilt wiring: a component-aware context wrapper, a lazily created
 * fragment component, and injection of the API client and data store manager when the dialog
 * attaches. Each onAttach overload builds the wrapper before injecting, and the injected flag
 * keeps the fields from being set twice. The subclass must be AgeGateDialog, since inject casts
 * this to it.
 */
package com.torlarel.app.fragment;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import app.api.ApiClient;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import android.content.ContextWrapper;
import app.injection.FragmentComponentImpl;
import app.injection.SingletonComponentImpl;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import app.network.DataStoreManager;

// Hilt base of AgeGateDialog: supplies the component context and injects the dialog's dependencies.
public abstract class HiltBaseFragment2 extends androidx.fragment.app.DialogFragment implements GeneratedComponentManager {

    /**
     * Built from super.getContext() on first use and then reused, so later getContext calls return
     * the same wrapper.
     */
    public ContextWrapper componentContext;

    /**
     * Copied from the Hilt getContext-fix flag when the wrapper is first built; it starts false.
     */
    public boolean contextEnabled;
    /**
     * Volatile, so the double-checked creation in generatedComponent hands other threads a fully
     * constructed manager.
     */
    public volatile FragmentComponentManager generatedComponent;
    public final Object componentLock = new Object();

    /**
     * Set before the fields are assigned, so nested attach calls, such as AndroidX's
     * onAttach(Context) calling onAttach(Activity), inject only once.
     */
    public boolean injected = false;

    @Override
    public final Context getContext() {
        // Returns null only when the superclass has no context and the flag is false; once the
        // wrapper exists it is returned even if super.getContext() later returns null.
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
            AgeGateDialog_GeneratedInjector injector = (AgeGateDialog_GeneratedInjector) generatedComponent();
            AgeGateDialog dialog = (AgeGateDialog) this;
            // Both dependencies come from singleton-scoped providers reached through the
            // FragmentComponentImpl cast, so the generated injector must be that implementation.
            SingletonComponentImpl singletonComponent = ((FragmentComponentImpl) injector).singletonComponent;
            dialog.rtService = (ApiClient) singletonComponent.rtServiceEndpointProvider.get();
            dialog.dataStoreManager = (DataStoreManager) singletonComponent.contextGsonProvider.get();
        }
    }

    @Override
    public final androidx.lifecycle.ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the default factory so Hilt can supply view models for this dialog.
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
        // After the check that any existing wrapper belongs to this activity, the wrapper is
        // created if needed and the dependencies injected.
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
        // Cloning with a Hilt wrapper makes views inflated for this dialog resolve against the
        // fragment component.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final Object generatedComponent() {
        // The first test skips the lock once the manager exists; the second, under componentLock,
        // stops two threads from each creating one.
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
