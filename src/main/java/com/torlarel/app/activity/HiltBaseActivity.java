/*
 * Hilt plumbing shared by three activity subclasses. It lazily builds one ActivityComponentManager
 * per activity and uses it to inject fields into the concrete subclass, to supply a Hilt
 * view-model factory and to keep a SavedStateHandleHolder for the activity's lifetime. onCreate
 * fetches the holder from the component manager, onDestroy clears it, and generatedComponent
 * exposes the component that injectActivity reads providers from. Every switch branches on
 * variant, which also decides the subclass the activity is cast to, so a subclass must pass the
 * variant that matches its own type.
 */
package com.torlarel.app.activity;

import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import com.torlarel.app.login.LoginSignUpActivity;

import java.util.Objects;
import java.util.Set;

import app.api.ApiClient;
import core.ContextAvailableListener;
import core.CoreActivity;
import dagger.hilt.EntryPoints;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import di.ActivityComponentImpl;
import app.injection.SingletonComponentImpl;
import factories.InternalFactoryFactory;
import dagger.hilt.internal.GeneratedComponentManager;
import app.location.LocationTracker;
import app.network.DataStoreManager;
import logininjection.LoginSignUpActivityInjector;
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory;
import viewmodel.ViewModelEntryPoint;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;

/**
 * Shared Hilt base for the navigation (0), splash (1) and login (2) activities,
 * chosen by {@code variant}.
 */
public abstract class HiltBaseActivity extends CoreActivity implements GeneratedComponentManager<Object> {
    /**
     * Set in onCreate only when the Application is a GeneratedComponentManager; it stays null
     * otherwise, which onDestroy checks for.
     */
    public SavedStateHandleHolder componentManager;
    /**
     * Volatile so the double-checked locking in the getters never hands another thread a
     * half-built manager.
     */
    public volatile ActivityComponentManager componentHolder;
    public final int variant;
    public final Object injectLock = new Object();
    /**
     * Guards injectActivity so fields are filled only on its first call; later calls return
     * without touching the providers.
     */
    public boolean injected = false;

    public HiltBaseActivity(int variant) {
        this.variant = variant;
        // The listener argument is variant plus one for variants 1 and 2; variant 0 and any other
        // value use 1.
        switch (variant) {
            case 1:
                addOnContextAvailableListener(new ContextAvailableListener(this, 2));
                break;
            case 2:
                addOnContextAvailableListener(new ContextAvailableListener(this, 3));
                break;
            default:
                addOnContextAvailableListener(new ContextAvailableListener(this, 1));
                break;
        }
    }

    private ActivityComponentManager getComponentManagerSync() {
        // Double-checked locking: the unlocked null check skips the lock once the manager exists,
        // and the second check inside the lock stops two threads that both saw null from creating
        // two managers.
        if (componentHolder == null) {
            synchronized (injectLock) {
                if (componentHolder == null) {
                    componentHolder = createComponentHolder();
                }
            }
        }
        return componentHolder;
    }

    /**
     * Same lazy creation as getComponentManagerSync, used for variant 1.
     */
    private ActivityComponentManager getSplashComponentManagerSync() {
        if (componentHolder == null) {
            synchronized (injectLock) {
                if (componentHolder == null) {
                    componentHolder = createComponentHolder();
                }
            }
        }
        return componentHolder;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        switch (variant) {
            case 0: {
                // The activity's own default factory is wrapped, so view models outside Hilt's key
                // set are still created by it; requireNonNull makes a null super factory fail here
                // with NullPointerException.
                ViewModelProvider.Factory superFactory = super.getDefaultViewModelProviderFactory();
                // The key set and the view-model component builder come from the activity
                // component through ViewModelEntryPoint, which must be implemented by
                // ActivityComponentImpl.
                InternalFactoryFactory factories = ((ActivityComponentImpl) (ViewModelEntryPoint) EntryPoints.get(this, ViewModelEntryPoint.class)).getInternalFactoryFactory();
                return new HiltViewModelFactory((Set) factories.keySet, Objects.requireNonNull(superFactory), (ViewModelComponentBuilder) factories.componentBuilder);
            }
            case 1: {
                ViewModelProvider.Factory superFactory = super.getDefaultViewModelProviderFactory();
                InternalFactoryFactory factories = ((ActivityComponentImpl) (ViewModelEntryPoint) EntryPoints.get(this, ViewModelEntryPoint.class)).getInternalFactoryFactory();
                return new HiltViewModelFactory((Set) factories.keySet, Objects.requireNonNull(superFactory), (ViewModelComponentBuilder) factories.componentBuilder);
            }
            default: {
                ViewModelProvider.Factory superFactory = super.getDefaultViewModelProviderFactory();
                InternalFactoryFactory factories = ((ActivityComponentImpl) (ViewModelEntryPoint) EntryPoints.get(this, ViewModelEntryPoint.class)).getInternalFactoryFactory();
                return new HiltViewModelFactory((Set) factories.keySet, Objects.requireNonNull(superFactory), (ViewModelComponentBuilder) factories.componentBuilder);
            }
        }
    }

    /**
     * Every variant returns the same lazily created manager; after the first call the field is
     * reused and no lock is taken.
     */
    public final ActivityComponentManager getComponentManager() {
        switch (variant) {
            case 0:
                return getComponentManagerSync();
            case 1:
                return getSplashComponentManagerSync();
            default:
                if (componentHolder == null) {
                    synchronized (injectLock) {
                        if (componentHolder == null) {
                            componentHolder = createComponentHolder();
                        }
                    }
                }
                return componentHolder;
        }
    }

    /**
     * Called from the getters under injectLock, so each activity ends up with a single manager
     * bound to itself.
     */
    public final ActivityComponentManager createComponentHolder() {
        switch (variant) {
            case 0:
                return new ActivityComponentManager(this);
            case 1:
                return new ActivityComponentManager(this);
            default:
                return new ActivityComponentManager(this);
        }
    }

    /**
     * Casts generatedComponent and this to the types for the variant, so the subclass and the
     * variant must match or a ClassCastException is thrown.
     */
    public final void injectActivity() {
        switch (variant) {
            case 0:
                if (!injected) {
                    injected = true;
                    // The generated component must be an ActivityComponentImpl; the singleton
                    // component it holds supplies the location tracker, the data store manager and
                    // the API client.
                    NavigationBaseActivityInjector injector = (NavigationBaseActivityInjector) generatedComponent();
                    NavigationBaseActivity activity = (NavigationBaseActivity) this;
                    SingletonComponentImpl singletonComponent = ((ActivityComponentImpl) injector).singletonComponent;
                    activity.locationHelper = (LocationTracker) singletonComponent.contextBoundProvider.get();
                    activity.dataRepository = (DataStoreManager) singletonComponent.contextGsonProvider.get();
                    activity.apiClientHolder = (ApiClient) singletonComponent.rtServiceEndpointProvider.get();
                }
                return;
            case 1:
                if (!injected) {
                    injected = true;
                    // Same providers as variant 0, stored in the splash activity's own fields.
                    SplashActivityInjector injector = (SplashActivityInjector) generatedComponent();
                    SplashActivity activity = (SplashActivity) this;
                    SingletonComponentImpl singletonComponent = ((ActivityComponentImpl) injector).singletonComponent;
                    activity.locationManager = (LocationTracker) singletonComponent.contextBoundProvider.get();
                    activity.rtService = (ApiClient) singletonComponent.rtServiceEndpointProvider.get();
                    activity.dataStoreManager = (DataStoreManager) singletonComponent.contextGsonProvider.get();
                }
                return;
            default:
                if (!injected) {
                    injected = true;
                    // The login variant fills only the data store manager and the API client; no
                    // location tracker is injected.
                    LoginSignUpActivityInjector injector = (LoginSignUpActivityInjector) generatedComponent();
                    LoginSignUpActivity activity = (LoginSignUpActivity) this;
                    SingletonComponentImpl singletonComponent = ((ActivityComponentImpl) injector).singletonComponent;
                    activity.userRepository = (DataStoreManager) singletonComponent.contextGsonProvider.get();
                    activity.apiClient = (ApiClient) singletonComponent.rtServiceEndpointProvider.get();
                }
                return;
        }
    }

    @Override
    public void onCreate(Bundle state) {
        switch (variant) {
            case 0:
                super.onCreate(state);
                if (getApplication() instanceof GeneratedComponentManager) {
                    // When the holder reports itself invalid, it is given the activity's default
                    // view-model creation extras; a valid holder is left as it is.
                    SavedStateHandleHolder holder = getComponentManager().getSavedStateHandleHolder();
                    componentManager = holder;
                    if (holder.isInvalid()) {
                        holder.setExtras(getDefaultViewModelCreationExtras());
                    }
                }
                return;
            case 1:
                super.onCreate(state);
                if (getApplication() instanceof GeneratedComponentManager) {
                    SavedStateHandleHolder holder = getComponentManager().getSavedStateHandleHolder();
                    componentManager = holder;
                    if (holder.isInvalid()) {
                        holder.setExtras(getDefaultViewModelCreationExtras());
                    }
                }
                return;
            default:
                super.onCreate(state);
                if (getApplication() instanceof GeneratedComponentManager) {
                    SavedStateHandleHolder holder = getComponentManager().getSavedStateHandleHolder();
                    componentManager = holder;
                    if (holder.isInvalid()) {
                        holder.setExtras(getDefaultViewModelCreationExtras());
                    }
                }
                return;
        }
    }

    @Override
    public void onDestroy() {
        switch (variant) {
            case 0: {
                // The holder is cleared after super.onDestroy, and only if onCreate stored one.
                super.onDestroy();
                SavedStateHandleHolder componentManager = this.componentManager;
                if (componentManager != null) {
                    componentManager.clear();
                }
                return;
            }
            case 1: {
                super.onDestroy();
                SavedStateHandleHolder componentManager = this.componentManager;
                if (componentManager != null) {
                    componentManager.clear();
                }
                return;
            }
            default: {
                super.onDestroy();
                SavedStateHandleHolder componentManager = this.componentManager;
                if (componentManager != null) {
                    componentManager.clear();
                }
                return;
            }
        }
    }

    @Override
    public final Object generatedComponent() {
        switch (variant) {
            case 0:
                // Calling this before the component manager exists creates it, so this can be the
                // first caller of the lazy getter.
                return getComponentManager().generatedComponent();
            case 1:
                return getComponentManager().generatedComponent();
            default:
                return getComponentManager().generatedComponent();
        }
    }
}
