/*
 * HiltApplication's component manager builds this once per process. It stores the application and
 * wraps each dependency's constructor in a scoped provider, so nothing is constructed until a
 * provider's get is first called. It is also the entry point from which Hilt obtains builders for
 * activity-retained components, and each of those keeps a reference back to this instance.
 */
package app.injection;

import android.app.Application;

import app.api.ApiClient;
import app.api.ApiClientBuilder;
import app.di.scoped.ScopedProvider;
import app.location.LocationTracker;
import app.network.DataStoreManager;

import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.internal.GeneratedComponent;

import javax.inject.Provider;

/**
 * The application-wide component: one instance of each app-scoped dependency, created on first
 * use. rtServiceEndpointProvider gives the API client (Retrofit, see ApiClientBuilder),
 * contextBoundProvider the location tracker and contextGsonProvider the DataStore manager.
 */
public final class SingletonComponentImpl implements GeneratedComponent,
        HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint {

    public final Application application;
    public final Provider<ApiClient> rtServiceEndpointProvider;
    public final Provider<LocationTracker> contextBoundProvider;
    public final Provider<DataStoreManager> contextGsonProvider;

    /**
     * The casts narrow ScopedProvider.of's result to typed providers, which is why unchecked
     * warnings are silenced.
     */
    @SuppressWarnings("unchecked")
    public SingletonComponentImpl(final Application application) {
        this.application = application;
        // The lambda captures application, and ApiClientBuilder.build runs only inside it, on the
        // first get rather than here in the constructor.
        this.rtServiceEndpointProvider = (Provider<ApiClient>) ScopedProvider.of(
            () -> new ApiClient(ApiClientBuilder.build(application)));
        this.contextBoundProvider = (Provider<LocationTracker>) ScopedProvider.of(
            () -> new LocationTracker(application));
        this.contextGsonProvider = (Provider<DataStoreManager>) ScopedProvider.of(
            () -> new DataStoreManager(application));
    }

    @Override
    public ActivityRetainedComponentBuilder retainedComponentBuilder() {
        // A fresh builder is returned per call. If build is called without savedStateHandleHolder,
        // the retained component gets a null holder.
        return new ActivityRetainedComponentBuilder() {
            private SavedStateHandleHolder holder;

            @Override
            public ActivityRetainedComponentBuilder savedStateHandleHolder(SavedStateHandleHolder savedStateHandleHolder) {
                this.holder = savedStateHandleHolder;
                return this;
            }

            @Override
            public ActivityRetainedComponent build() {
                return new ActivityRetainedComponentImpl(SingletonComponentImpl.this, this.holder);
            }
        };
    }
}
