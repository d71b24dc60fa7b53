/*
 * Serves two roles for Hilt's view-model factory: viewModelKeys lists the class names it may
 * build, and getHiltViewModelMap maps each of those names to a provider that constructs the view
 * model from the application component's providers. A Builder is created per request from the
 * fragment component and carries the SavedStateHandle and lifecycle into a fresh instance. Each
 * view model therefore gets its own component while sharing the one application component.
 */
package app.injection;

import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

import app.api.ApiServiceHolder;
import app.auth.LoginViewModel;
import app.ui.AppPreferences;

import com.torlarel.app.feed.DiscountFeedViewModel;
import com.torlarel.app.game.GameViewModel;
import com.torlarel.app.inbox.InboxViewModel;
import com.torlarel.app.ordering.OrderingViewModel;
import com.torlarel.app.store.StoreDataViewModel;

import dagger.hilt.android.ViewModelLifecycle;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory;
import dagger.hilt.internal.GeneratedComponent;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

import javax.inject.Provider;

/**
 * Creates the app's injected view models. Each one gets the network data source (the one
 * ApiService, wrapped in ApiServiceHolder) and, where its constructor asks for them, the location
 * tracker, the preferences and the DataStore manager from the application component.
 */
public final class ViewModelComponentImpl implements ViewModelComponent, GeneratedComponent,
        HiltViewModelFactory.ViewModelFactoriesEntryPoint {

    public final SingletonComponentImpl singletonComponent;
    public final ActivityRetainedComponentImpl activityRetainedComponent;
    public final SavedStateHandle savedStateHandle;
    public final ViewModelLifecycle viewModelLifecycle;

    public ViewModelComponentImpl(SingletonComponentImpl singletonComponent,
            ActivityRetainedComponentImpl activityRetainedComponent, SavedStateHandle savedStateHandle,
            ViewModelLifecycle viewModelLifecycle) {
        this.singletonComponent = singletonComponent;
        this.activityRetainedComponent = activityRetainedComponent;
        this.savedStateHandle = savedStateHandle;
        this.viewModelLifecycle = viewModelLifecycle;
    }

    /** Class names of the view models this component creates. */
    public static Set<String> viewModelKeys() {
        // The set keeps insertion order and is rebuilt on each call. Its names must match the keys
        // of getHiltViewModelMap, so a new view model has to be added in both places.
        return Collections.unmodifiableSet(new java.util.LinkedHashSet<>(java.util.Arrays.asList(
            DiscountFeedViewModel.class.getName(),
            GameViewModel.class.getName(),
            InboxViewModel.class.getName(),
            LoginViewModel.class.getName(),
            OrderingViewModel.class.getName(),
            StoreDataViewModel.class.getName())));
    }

    private ApiServiceHolder networkDataSource() {
        // The first call anywhere makes the scoped provider construct the ApiClient, and later
        // calls reuse that client. Every holder made here therefore wraps the same api, though
        // each view model gets its own holder object.
        return new ApiServiceHolder(this.singletonComponent.rtServiceEndpointProvider.get().api);
    }

    @Override
    public Map<String, Provider<ViewModel>> getHiltViewModelMap() {
        Map<String, Provider<ViewModel>> map = new LinkedHashMap<>();
        // Providers run only when Hilt asks for that view model, and each run builds a new
        // instance. For DiscountFeedViewModel, each run also makes a new AppPreferences.
        map.put(DiscountFeedViewModel.class.getName(), () -> new DiscountFeedViewModel(networkDataSource(),
            this.singletonComponent.contextBoundProvider.get(), new AppPreferences(),
            this.singletonComponent.contextGsonProvider.get()));
        map.put(GameViewModel.class.getName(), () -> new GameViewModel(networkDataSource(),
            this.singletonComponent.contextGsonProvider.get()));
        map.put(InboxViewModel.class.getName(), () -> new InboxViewModel(networkDataSource()));
        // Built with its no-argument constructor, so it takes nothing from the graph.
        map.put(LoginViewModel.class.getName(), LoginViewModel::new);
        map.put(OrderingViewModel.class.getName(), () -> new OrderingViewModel(networkDataSource()));
        map.put(StoreDataViewModel.class.getName(), () -> new StoreDataViewModel(networkDataSource(),
            this.singletonComponent.contextBoundProvider.get()));
        return map;
    }

    @Override
    public Map<String, Object> getHiltViewModelAssistedMap() {
        // Empty because no view model here is created with assisted injection; every entry lives
        // in the plain map.
        return Collections.emptyMap();
    }

    /** Builds the component for one view model, with its SavedStateHandle and lifecycle. */
    public static final class Builder implements ViewModelComponentBuilder {
        private final SingletonComponentImpl singletonComponent;
        private final ActivityRetainedComponentImpl activityRetainedComponent;
        private SavedStateHandle savedStateHandle;
        private ViewModelLifecycle viewModelLifecycle;

        /**
         * Only the two long-lived components are fixed here; the handle and lifecycle arrive
         * through the setters before build.
         */
        public Builder(SingletonComponentImpl singletonComponent, ActivityRetainedComponentImpl activityRetainedComponent) {
            this.singletonComponent = singletonComponent;
            this.activityRetainedComponent = activityRetainedComponent;
        }

        @Override
        public ViewModelComponentBuilder savedStateHandle(SavedStateHandle handle) {
            this.savedStateHandle = handle;
            return this;
        }

        @Override
        public ViewModelComponentBuilder viewModelLifecycle(ViewModelLifecycle lifecycle) {
            this.viewModelLifecycle = lifecycle;
            return this;
        }

        @Override
        public ViewModelComponent build() {
            // Fields left unset are passed as null, and each build returns a new component.
            return new ViewModelComponentImpl(this.singletonComponent, this.activityRetainedComponent,
                this.savedStateHandle, this.viewModelLifecycle);
        }
    }
}
