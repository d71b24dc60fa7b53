package com.torlarel.app.fragment;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import app.ui.animation.BaseBottomSheet;
import components.ComponentHolder;
import dagger.hilt.android.internal.managers.g_2;
import dagger.hilt.android.internal.managers.l_2;
import app.injection.FragmentComponentImpl;
import injection.ContextUtils;
import injection.StateChecks;
import injection.ViewModelStores;
import app.location.LocationTracker;

// Hilt base of BusinessContactSheet: supplies the component context and injects the sheet's dependencies.
public abstract class HiltBaseBottomSheet extends BaseBottomSheet implements ComponentHolder {

    /**
     * Created once and reused; later attaches are checked against the activity it holds.
     */
    public l_2 componentContext;

    public boolean contextEnabled;
    public volatile g_2 generatedComponent;
    public final Object componentLock = new Object();

    public boolean injected = false;

    @Override
    public final Context B0() {
        // Null only when the superclass has no context and the flag is false; afterwards the
        // cached wrapper is always returned.
        if (super.B0() == null && !contextEnabled) {
            return null;
        }
        ensureComponentContext();
        return componentContext;
    }

    /**
     * Only the first call builds the wrapper, so it and contextEnabled both reflect the first
     * context seen.
     */
    public final void ensureComponentContext() {
        if (componentContext == null) {
            componentContext = new l_2(super.B0(), this);
            contextEnabled = ContextUtils.isHiltContext(super.B0());
        }
    }

    /**
     * The flag is set before the field is assigned, so the provider is read at most once even if
     * this attempt throws.
     */
    public final void inject() {
        if (!injected) {
            injected = true;
            // The casts hold only while the concrete subclass is BusinessContactSheet.
            BusinessContactSheet_GeneratedInjector injector = (BusinessContactSheet_GeneratedInjector) p();
            ((BusinessContactSheet) this).locationTracker =
                    (LocationTracker) ((FragmentComponentImpl) injector).singletonComponent.locationTrackerProvider.get();
        }
    }

    @Override
    public final androidx.lifecycle.d1_2 M() {
        return ViewModelStores.createViewModelStore(this, super.M());
    }

    @Override
    public final void P0(Activity activity) {
        A0 = true;
        // Make sure the ContextWrapper is not being misused.
        StateChecks.checkState(
            componentContext == null || g_2.b(componentContext) == activity,
            "onAttach called multiple times with different Context! Hilt Fragments"
                + " should not be retained.");
        // Follows the check so an existing wrapper is compared with the new activity before it is
        // reused.
        ensureComponentContext();
        inject();
    }

    @Override
    public final void Q0(Context context) {
        super.Q0(context);
        ensureComponentContext();
        // Safe to reach more than once: the wrapper and the injection each happen only once.
        inject();
    }

    @Override
    public final LayoutInflater Y0(Bundle savedInstanceState) {
        LayoutInflater inflater = super.Y0(savedInstanceState);
        // Views inflated here get the component wrapper as their context.
        return inflater.cloneInContext(new l_2(inflater, this));
    }

    @Override
    public final Object p() {
        // Double-checked locking: volatile makes the created component visible to every thread,
        // and it is built at most once.
        if (generatedComponent == null) {
            synchronized (componentLock) {
                if (generatedComponent == null) {
                    generatedComponent = new g_2(this);
                }
            }
        }
        return generatedComponent.p();
    }
}
