package app.ordering.ui;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.d1_2;

import app.core3.ContextFixFlags;
import app.core3.FragmentFactories;
import app.core3.StateChecks;
import app.injection.FragmentComponentImpl;
import app.injection.SingletonComponentImpl;
import app.location.LocationTracker;
import app.network.DataStoreManager;
import app.storemap.StoreMapFragment;
import app.storemap.StoreMapFragmentInjector;
import app.storemap.StoresFragment;
import app.storemap.StoresFragmentInjector;
import dagger.hilt.android.internal.managers.g_2;
import dagger.hilt.android.internal.managers.l_2;

/**
 * Shared base for three fragments, chosen by variant: 0 OrderingFragment, 1 StoreMapFragment,
 * anything else StoresFragment. The variant must match the concrete subclass, or the casts in
 * inject() throw ClassCastException.
 */
public abstract class HiltBaseFragment extends androidx.fragment.app.x_2 implements fu.b_2 {
    public l_2 componentManagerHolder;
    public boolean injected;
    /**
     * volatile so the double-checked creation below publishes a fully built manager to other
     * threads. lock guards its creation.
     */
    public volatile g_2 componentManager;
    public final int variant;
    public final Object lock = new Object();
    public boolean injectionDone = false;

    public HiltBaseFragment(int variant) {
        this.variant = variant;
    }

    private g_2 getComponentManager() {
        // The outer check avoids locking once the manager exists. The inner check stops two
        // threads that both saw null from each creating one.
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
     * Identical to getComponentManager and writes the same field, so only one manager ever exists
     * per fragment.
     */
    private g_2 getSingletonComponentManager() {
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
    public final Context B0() {
        switch (variant) {
            case 0:
                // Returns null before the fragment has a base context, unless injected is already
                // true. Otherwise the wrapper is created on first use and returned.
                if (super.B0() != null || injected) {
                    this.initContextWrapper();
                    return this.componentManagerHolder;
                }
                return null;
            case 1:
                if (super.B0() != null || injected) {
                    this.initContextWrapperAlt();
                    return this.componentManagerHolder;
                }
                return null;
            default:
                if (super.B0() != null || injected) {
                    this.initContextWrapperDefault();
                    return this.componentManagerHolder;
                }
                return null;
        }
    }

    public final g_2 createComponentManager() {
        switch (variant) {
            case 0:
                return new g_2(this);
            case 1:
                return new g_2(this);
            default:
                return new g_2(this);
        }
    }

    public final void initContextWrapper() {
        // The wrapper is built only once; later calls keep the first one. injected is taken from
        // ContextFixFlags.isDisabled on the same base context.
        if (this.componentManagerHolder == null) {
            Context v = super.B0();
            this.componentManagerHolder = new l_2(v, this);
            this.injected = ContextFixFlags.isDisabled(super.B0());
        }
    }

    public final void initContextWrapperAlt() {
        if (this.componentManagerHolder == null) {
            Context v = super.B0();
            this.componentManagerHolder = new l_2(v, this);
            this.injected = ContextFixFlags.isDisabled(super.B0());
        }
    }

    public final void initContextWrapperDefault() {
        if (this.componentManagerHolder == null) {
            Context v = super.B0();
            this.componentManagerHolder = new l_2(v, this);
            this.injected = ContextFixFlags.isDisabled(super.B0());
        }
    }

    public final void inject() {
        switch (variant) {
            case 0:
                // P0 and Q0 both call inject(); this flag makes injection run once per fragment.
                if (!this.injectionDone) {
                    this.injectionDone = true;
                    OrderingFragmentInjector orderingInjector = (OrderingFragmentInjector) p();
                    OrderingFragment orderingFragment = (OrderingFragment) this;
                    orderingInjector.getClass();
                }
                break;
            case 1:
                if (!this.injectionDone) {
                    this.injectionDone = true;
                    StoreMapFragmentInjector injector = (StoreMapFragmentInjector) p();

                    StoreMapFragment storeMapFragment = (StoreMapFragment) this;
                    FragmentComponentImpl fragmentComponentImpl = (FragmentComponentImpl) injector;
                    SingletonComponentImpl singletonComponentImpl = fragmentComponentImpl.singletonComponent;
                    // Only variant 1 fills fields, from singleton providers. Variants 0 and 2 only
                    // resolve and cast their injector.
                    storeMapFragment.locationManager = (LocationTracker) singletonComponentImpl.contextBoundProvider.get();
                    storeMapFragment.stateHelper = (DataStoreManager) singletonComponentImpl.contextGsonProvider.get();

                }
                break;
            default:
                if (!this.injectionDone) {
                    this.injectionDone = true;
                    StoresFragmentInjector storesInjector = (StoresFragmentInjector) p();
                    StoresFragment storesFragment = (StoresFragment) this;
                    storesInjector.getClass();
                }
                break;
        }
    }

    @Override
    public final Object p() {
        switch (variant) {
            case 0:
                return getComponentManagerForVariant().p();
            case 1:
                return getComponentManagerForVariant().p();
            default:
                return getComponentManagerForVariant().p();
        }
    }

    @Override
    public final d1_2 M() {
        switch (variant) {
            case 0:
                return FragmentFactories.viewModelFactory(this, super.M());
            case 1:
                return FragmentFactories.viewModelFactory(this, super.M());
            default:
                return FragmentFactories.viewModelFactory(this, super.M());
        }
    }

    @Override
    public final void P0(Activity activity) {
        switch (variant) {
            case 0:
                A0 = true;
                l_2 wrapper = this.componentManagerHolder;
                boolean sameActivity = false;
                // The first attach (no wrapper yet) always passes. Reattaching to a different
                // activity while the wrapper exists fails the check.
                if (wrapper == null || g_2.b(wrapper) == activity) {
                    sameActivity = true;
                }
                StateChecks.check(sameActivity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
                // The wrapper must exist before inject(), because inject() resolves the component
                // through p().
                initContextWrapper();
                inject();
                break;
            case 1:
                A0 = true;
                l_2 wrapperAlt = this.componentManagerHolder;
                boolean sameActivityAlt = false;
                if (wrapperAlt == null || g_2.b(wrapperAlt) == activity) {
                    sameActivityAlt = true;
                }
                StateChecks.check(sameActivityAlt, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
                initContextWrapperAlt();
                inject();
                break;
            default:
                A0 = true;
                l_2 wrapperDefault = this.componentManagerHolder;
                boolean sameActivityDefault = false;
                if (wrapperDefault == null || g_2.b(wrapperDefault) == activity) {
                    sameActivityDefault = true;
                }
                StateChecks.check(sameActivityDefault, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
                initContextWrapperDefault();
                inject();
                break;
        }
    }

    @Override
    public final void Q0(Context context) {
        switch (variant) {
            case 0:
                // The superclass attach runs first, then the wrapper is created and injection
                // done. The order is the same as in P0.
                super.Q0(context);
                initContextWrapper();
                inject();
                break;
            case 1:
                super.Q0(context);
                initContextWrapperAlt();
                inject();
                break;
            default:
                super.Q0(context);
                initContextWrapperDefault();
                inject();
                break;
        }
    }

    @Override
    public final LayoutInflater Y0(Bundle bundle) {
        switch (variant) {
            case 0:
                LayoutInflater inflater0 = super.Y0(bundle);

                // Each call builds a new wrapper around the inflater, so views inflated with it
                // see this fragment's context.
                return inflater0.cloneInContext(new l_2(inflater0, this));
            case 1:
                LayoutInflater inflater1 = super.Y0(bundle);

                return inflater1.cloneInContext(new l_2(inflater1, this));
            default:
                LayoutInflater inflater2 = super.Y0(bundle);

                return inflater2.cloneInContext(new l_2(inflater2, this));
        }
    }

    /**
     * All three branches end in the same double-checked creation of the single componentManager
     * field. Whichever runs first creates it.
     */
    public final g_2 getComponentManagerForVariant() {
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
