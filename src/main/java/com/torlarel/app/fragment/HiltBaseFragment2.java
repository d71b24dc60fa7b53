package com.torlarel.app.fragment;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import app.api.ApiClient;
import components.ComponentHolder;
import dagger.hilt.android.internal.managers.g_2;
import dagger.hilt.android.internal.managers.l_2;
import app.injection.FragmentComponentImpl;
import app.injection.SingletonComponentImpl;
import injection.ContextUtils;
import injection.StateChecks;
import injection.ViewModelStores;
import session.SessionManager;

// Hilt base of AgeGateDialog: supplies the component context and injects the dialog's dependencies.
public abstract class HiltBaseFragment2 extends androidx.fragment.app.o_2 implements ComponentHolder {

    /**
     * Created once on first need and kept for the life of the fragment; the attach check compares
     * any later activity against it.
     */
    public l_2 componentContext;

    public boolean contextEnabled;
    public volatile g_2 generatedComponent;
    public final Object componentLock = new Object();

    public boolean injected = false;

    @Override
    public final Context B0() {
        // Returns null only when the superclass has no context and the flag is false; once the
        // wrapper exists it is returned even if super.B0() later returns null.
        if (super.B0() == null && !contextEnabled) {
            return null;
        }
        ensureComponentContext();
        return componentContext;
    }

    /**
     * Builds the wrapper only on the first call, so it stays bound to the first context seen, and
     * contextEnabled is taken from that same context.
     */
    public final void ensureComponentContext() {
        if (componentContext == null) {
            componentContext = new l_2(super.B0(), this);
            contextEnabled = ContextUtils.isHiltContext(super.B0());
        }
    }

    /**
     * The flag is set before any field is assigned, so a second attach never fetches the providers
     * again, even if this attempt threw.
     */
    public final void inject() {
        if (!injected) {
            injected = true;
            // These casts hold only while the concrete subclass is AgeGateDialog.
            AgeGateDialog_GeneratedInjector injector = (AgeGateDialog_GeneratedInjector) p();
            AgeGateDialog dialog = (AgeGateDialog) this;
            SingletonComponentImpl singletonComponent = ((FragmentComponentImpl) injector).singletonComponent;
            dialog.apiClient = (ApiClient) singletonComponent.apiClientProvider.get();
            dialog.sessionManager = (SessionManager) singletonComponent.sessionManagerProvider.get();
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
        // Runs after the check so an existing wrapper is compared with the new activity before it
        // is reused.
        ensureComponentContext();
        inject();
    }

    @Override
    public final void Q0(Context context) {
        super.Q0(context);
        ensureComponentContext();
        // Repeated attaches are harmless: the wrapper and the injection each happen once.
        inject();
    }

    @Override
    public final LayoutInflater Y0(Bundle savedInstanceState) {
        LayoutInflater inflater = super.Y0(savedInstanceState);
        // Views inflated through this inflater get the component wrapper as their context.
        return inflater.cloneInContext(new l_2(inflater, this));
    }

    @Override
    public final Object p() {
        // Double-checked locking: the volatile field makes the published component visible to
        // every thread, and it is created at most once.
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
