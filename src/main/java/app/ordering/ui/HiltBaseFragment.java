/*
 * Supplies the dependency-injection plumbing shared by several fragments, with the constructor's
 * variant choosing the behaviour: variant 0 expects an OrderingFragment2, variant 1 a
 * StoreMapFragment, and any other value uses the stores injector. On attach, the fragment checks
 * that it is not being attached to a different activity, wraps its host context once, and then
 * runs inject, which takes the generated component from a lazily built FragmentComponentManager.
 * That manager is created under double-checked locking on the volatile componentManager field and
 * lock, so concurrent first calls still build only one. getContext, onGetLayoutInflater and the
 * default ViewModel factory hand out component-aware wrappers instead of the plain host objects.
 */
package app.ordering.ui;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.Preconditions;
import app.injection.FragmentComponentImpl;
import app.injection.SingletonComponentImpl;
import app.location.LocationTracker;
import app.network.DataStoreManager;
import app.storemap.StoreMapFragment;
import app.storemap.StoreMapFragmentInjector;
import app.storemap.StoresFragmentInjector;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import android.content.ContextWrapper;

/**
 * A subclass must pass the variant that matches its own class, because inject casts this to that
 * variant's class and a mismatch throws ClassCastException.
 */
public abstract class HiltBaseFragment extends androidx.fragment.app.Fragment implements dagger.hilt.internal.GeneratedComponentManager {
    /**
     * Built once from the host context; it is null until the first init call, and the init methods
     * never replace it once set.
     */
    public ContextWrapper componentManagerHolder;
    /**
     * Set from FragmentGetContextFix when the wrapper is built; while true, getContext returns the
     * existing wrapper even when the host context is gone.
     */
    public boolean injected;
    /**
     * Volatile, so the unlocked first null check in the getters sees a fully built manager that
     * another thread published.
     */
    public volatile FragmentComponentManager componentManager;
    public final int variant;
    /**
     * Monitor that serialises creation of componentManager.
     */
    public final Object lock = new Object();
    /**
     * Makes each instance inject at most once; the androidx onAttach(Context) super call can reach
     * onAttach(Activity), so inject may be called twice during one attach.
     */
    public boolean injectionDone = false;

    public HiltBaseFragment(int variant) {
        this.variant = variant;
    }

    private FragmentComponentManager getComponentManager() {
        // The first check avoids taking the lock once the manager exists; the second, inside the
        // lock, stops two threads that both saw null from each building a manager.
        if (this.componentManager == null) {
            synchronized (this.lock) {
                if (this.componentManager == null) {
                    this.componentManager = createComponentManager();
                }
            }

        }
        return this.componentManager;
    }

    /**
     * Same body as getComponentManager, so the variant that calls it gets the same shared manager.
     */
    private FragmentComponentManager getSingletonComponentManager() {
        if (this.componentManager == null) {
            synchronized (this.lock) {
                if (this.componentManager == null) {
                    this.componentManager = createComponentManager();
                }
            }

        }
        return this.componentManager;
    }

    @Override
    public final Context getContext() {
        // Returns null before a host context exists, unless injected was set earlier; otherwise it
        // makes sure the wrapper exists and returns it.
        switch (variant) {
            case 0:
                if (super.getContext() != null || injected) {
                    this.initContextWrapper();
                    return this.componentManagerHolder;
                }
                return null;
            case 1:
                if (super.getContext() != null || injected) {
                    this.initContextWrapperAlt();
                    return this.componentManagerHolder;
                }
                return null;
            default:
                if (super.getContext() != null || injected) {
                    this.initContextWrapperDefault();
                    return this.componentManagerHolder;
                }
                return null;
        }
    }

    /**
     * Every branch builds the same kind of FragmentComponentManager, bound to this fragment.
     */
    public final FragmentComponentManager createComponentManager() {
        switch (variant) {
            case 0:
                return new FragmentComponentManager(this);
            case 1:
                return new FragmentComponentManager(this);
            default:
                return new FragmentComponentManager(this);
        }
    }

    /**
     * Wraps the host context only on the first call; later calls, including those from getContext,
     * leave the wrapper and the injected flag as they are.
     */
    public final void initContextWrapper() {
        if (this.componentManagerHolder == null) {
            Context v = super.getContext();
            this.componentManagerHolder = FragmentComponentManager.createContextWrapper(v, this);
            this.injected = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    /**
     * Same body as initContextWrapper; variant 1 uses it.
     */
    public final void initContextWrapperAlt() {
        if (this.componentManagerHolder == null) {
            Context v = super.getContext();
            this.componentManagerHolder = FragmentComponentManager.createContextWrapper(v, this);
            this.injected = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    /**
     * Same body as initContextWrapper; variants other than 0 and 1 use it.
     */
    public final void initContextWrapperDefault() {
        if (this.componentManagerHolder == null) {
            Context v = super.getContext();
            this.componentManagerHolder = FragmentComponentManager.createContextWrapper(v, this);
            this.injected = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    /**
     * onAttach calls this after the init method, so the wrapper already exists; the first
     * generatedComponent call here may create the component manager.
     */
    public final void inject() {
        switch (variant) {
            case 0:
                if (!this.injectionDone) {
                    this.injectionDone = true;
                    // Variant 0 fetches the component and checks the fragment's type but assigns
                    // no fields; getClass only throws NullPointerException if the component is
                    // null.
                    OrderingFragmentInjector orderingInjector = (OrderingFragmentInjector) generatedComponent();
                    OrderingFragment2 orderingFragment = (OrderingFragment2) this;
                    orderingInjector.getClass();
                }
                break;
            case 1:
                if (!this.injectionDone) {
                    this.injectionDone = true;
                    StoreMapFragmentInjector injector = (StoreMapFragmentInjector) generatedComponent();

                    StoreMapFragment storeMapFragment = (StoreMapFragment) this;
                    // Fields are filled directly from the singleton component's providers:
                    // locationManager from contextBoundProvider and dataStoreManager from
                    // contextGsonProvider, each cast to the field's type.
                    FragmentComponentImpl fragmentComponentImpl = (FragmentComponentImpl) injector;
                    SingletonComponentImpl singletonComponentImpl = fragmentComponentImpl.singletonComponent;
                    storeMapFragment.locationManager = (LocationTracker) singletonComponentImpl.contextBoundProvider.get();
                    storeMapFragment.dataStoreManager = (DataStoreManager) singletonComponentImpl.contextGsonProvider.get();

                }
                break;
            default:
                if (!this.injectionDone) {
                    this.injectionDone = true;
                    // As with variant 0, this branch only fetches the component and null-checks it
                    // through getClass.
                    StoresFragmentInjector storesInjector = (StoresFragmentInjector) generatedComponent();
                    storesInjector.getClass();
                }
                break;
        }
    }

    @Override
    public final Object generatedComponent() {
        switch (variant) {
            case 0:
                // Every variant delegates to the same lazily created manager.
                return getComponentManagerForVariant().generatedComponent();
            case 1:
                return getComponentManagerForVariant().generatedComponent();
            default:
                return getComponentManagerForVariant().generatedComponent();
        }
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        switch (variant) {
            case 0:
                // The fragment's own default factory is passed to DefaultViewModelFactories, so
                // ViewModels are created through the injection setup.
                return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
            case 1:
                return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
            default:
                return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        switch (variant) {
            case 0:
                super.onAttach(activity);
                // A null wrapper means this is the first attach; otherwise the wrapper's activity
                // must be the one now attaching, or checkState throws IllegalStateException.
                ContextWrapper wrapper = this.componentManagerHolder;
                boolean sameActivity = false;
                if (wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity) {
                    sameActivity = true;
                }
                Preconditions.checkState(sameActivity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
                // The wrapper is created before inject, so getContext already returns it while
                // injection runs.
                initContextWrapper();
                inject();
                break;
            case 1:
                super.onAttach(activity);
                ContextWrapper wrapperAlt = this.componentManagerHolder;
                boolean sameActivityAlt = false;
                if (wrapperAlt == null || FragmentComponentManager.findActivity(wrapperAlt) == activity) {
                    sameActivityAlt = true;
                }
                Preconditions.checkState(sameActivityAlt, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
                initContextWrapperAlt();
                inject();
                break;
            default:
                super.onAttach(activity);
                ContextWrapper wrapperDefault = this.componentManagerHolder;
                boolean sameActivityDefault = false;
                if (wrapperDefault == null || FragmentComponentManager.findActivity(wrapperDefault) == activity) {
                    sameActivityDefault = true;
                }
                Preconditions.checkState(sameActivityDefault, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
                initContextWrapperDefault();
                inject();
                break;
        }
    }

    @Override
    public final void onAttach(Context context) {
        switch (variant) {
            case 0:
                // The super call may already have run onAttach(Activity) above, in which case the
                // init and inject calls here find their guards set and do nothing.
                super.onAttach(context);
                initContextWrapper();
                inject();
                break;
            case 1:
                super.onAttach(context);
                initContextWrapperAlt();
                inject();
                break;
            default:
                super.onAttach(context);
                initContextWrapperDefault();
                inject();
                break;
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        switch (variant) {
            case 0:
                // The inflater is cloned with a context that wraps it, so views inflated for this
                // fragment get the component-aware context; a new wrapper is built on every call
                // instead of reusing componentManagerHolder.
                LayoutInflater inflater0 = super.onGetLayoutInflater(bundle);

                return inflater0.cloneInContext(FragmentComponentManager.createContextWrapper(inflater0, this));
            case 1:
                LayoutInflater inflater1 = super.onGetLayoutInflater(bundle);

                return inflater1.cloneInContext(FragmentComponentManager.createContextWrapper(inflater1, this));
            default:
                LayoutInflater inflater2 = super.onGetLayoutInflater(bundle);

                return inflater2.cloneInContext(FragmentComponentManager.createContextWrapper(inflater2, this));
        }
    }

    /**
     * Variants 0 and 1 use the two private getters and the others inline the same double-checked
     * creation, so every path shares one componentManager.
     */
    public final FragmentComponentManager getComponentManagerForVariant() {
        switch (variant) {
            case 0:
                return getSingletonComponentManager();
            case 1:
                return getComponentManager();
            default:
                if (this.componentManager == null) {
                    synchronized (this.lock) {
                        if (this.componentManager == null) {
                            this.componentManager = createComponentManager();
                        }
                    }
                }
                return this.componentManager;
        }
    }
}
