package app.login;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import app.api.ApiClient;
import app.injection.FragmentComponentImpl;
import app.injection.SingletonComponentImpl;
import app.location.LocationTracker;
import app.network.DataStoreManager;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

/**
 * Hilt setup of {@link LoginFragment}, done by hand: the context wrapper, the fragment's
 * component and the injection of its API client, location tracker and data store.
 */
public abstract class BaseFragment extends androidx.fragment.app.Fragment implements GeneratedComponentManager {
   public android.content.ContextWrapper componentContextWrapper;
   public final Object componentLock = new Object();
   public volatile FragmentComponentManager generatedComponentManager;
   public boolean hasHiltContext;
   public boolean injected = false;

   public final void initContext() {
      // The wrapper is built once; hasHiltContext is set at the same moment.
      if(this.componentContextWrapper == null) {
         this.componentContextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
         this.hasHiltContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
      }
   }

   public final void inject() {
      if(!this.injected) {
         this.injected = true;
         // Only a LoginFragment may extend this base; any other subclass throws ClassCastException.
         LoginFragment fragment = (LoginFragment) this;
         SingletonComponentImpl singletonComponent = ((FragmentComponentImpl) this.generatedComponent()).singletonComponent;
         fragment.rtService = (ApiClient) singletonComponent.rtServiceEndpointProvider.get();
         fragment.locationManager = (LocationTracker) singletonComponent.contextBoundProvider.get();
         fragment.dataStoreManager = (DataStoreManager) singletonComponent.contextGsonProvider.get();
      }
   }

   @Override
   public final Context getContext() {
      // Null only when there is no base context and hasHiltContext is false; otherwise the wrapper.
      if(super.getContext() == null && !this.hasHiltContext) {
         return null;
      }
      this.initContext();
      return this.componentContextWrapper;
   }

   @Override
   public final androidx.lifecycle.ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
      return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
   }

   @Override
   public final void onAttach(Activity activity) {
      super.onAttach(activity);
      android.content.ContextWrapper wrapper = this.componentContextWrapper;
      // Reattaching to a different activity fails the state check.
      Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
            "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
      this.initContext();
      this.inject();
   }

   @Override
   public final void onAttach(Context context) {
      super.onAttach(context);
      this.initContext();
      this.inject();
   }

   @Override
   public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
      LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
      // The clone carries the wrapper, so inflated views resolve against this fragment.
      return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
   }

   @Override
   public final Object generatedComponent() {
      // Double-checked locking on the volatile field: only one manager is ever created.
      if(this.generatedComponentManager == null) {
         synchronized(this.componentLock) {
            if(this.generatedComponentManager == null) {
               this.generatedComponentManager = new FragmentComponentManager(this);
            }
         }
      }
      return this.generatedComponentManager.generatedComponent();
   }
}
