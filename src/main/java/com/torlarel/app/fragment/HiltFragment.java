/*
 * Hilt fragment base that supplies a component-backed context, layout inflater and ViewModel
 * factory, and injects dependencies on attach. The framework context is wrapped once, by the first
 * getContext or onAttach. generatedComponent lazily creates the component manager, and inject
 * copies two providers from the singleton component into fields of the fragment. Attaching to a
 * different activity than the one the wrapper was made for fails a precondition, so an instance
 * cannot be carried across activities.
 */
package com.torlarel.app.fragment;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;

import app.api.ApiClient;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.GeneratedComponentManager;
import app.injection.FragmentComponentImpl;
import app.injection.SingletonComponentImpl;
import app.location.LocationTracker;

public abstract class HiltFragment extends androidx.fragment.app.Fragment implements GeneratedComponentManager {
   public android.content.ContextWrapper componentContextWrapper;
   public final Object componentLock = new Object();
   public volatile FragmentComponentManager generatedComponentManager;
   public boolean hasHiltContext;
   public boolean injected = false;


   /**
    * Wraps the context only on the first call; later calls find the wrapper and return.
    * hasHiltContext records whether the getContext fix flag is disabled for that context.
    */
   public final void initContext() {
      if(this.componentContextWrapper == null) {
         Context context = super.getContext();
         this.componentContextWrapper = FragmentComponentManager.createContextWrapper(context, this);
         this.hasHiltContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
      }

   }

   public final void inject() {
      // androidx's onAttach(Context) calls onAttach(Activity), so both overrides below run for one
      // attach; this flag keeps injection to a single pass.
      if(!this.injected) {
         this.injected = true;
         AppLocaleManager injector = (AppLocaleManager)this.generatedComponent();
         DiscountDetailFragment fragment = (DiscountDetailFragment)this;
         SingletonComponentImpl singletonComponent = ((FragmentComponentImpl)injector).singletonComponent;
         fragment.locationProvider = (LocationTracker)singletonComponent.contextBoundProvider.get();
         fragment.commentActions = (ApiClient)singletonComponent.rtServiceEndpointProvider.get();
      }

   }

   @Override
   public final Context getContext() {
      Context context;
      // Returns null only when there is no base context and the flag is false. Because the flag is
      // set only alongside the wrapper, once it is true the wrapper from attach keeps being
      // returned even after detaching.
      if(super.getContext() == null && !this.hasHiltContext) {
         context = null;
      } else {
         this.initContext();
         context = this.componentContextWrapper;
      }

      return context;
   }

   @Override
   public final androidx.lifecycle.ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
      // Wraps the default factory so Hilt-managed ViewModels can be created for this fragment.
      return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
   }

   @Override
   public final void onAttach(Activity activity) {
      super.onAttach(activity);
      android.content.ContextWrapper wrapper = this.componentContextWrapper;
      boolean sameActivity;
      // On a first attach there is no wrapper yet, so the check passes; it can fail only when an
      // existing wrapper belongs to another activity.
      if(wrapper != null && FragmentComponentManager.findActivity(wrapper) != activity) {
         sameActivity = false;
      } else {
         sameActivity = true;
      }

      Preconditions.checkState(sameActivity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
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
      // Views inflated through the cloned inflater see the fragment's component-backed context
      // rather than the plain one.
      return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
   }

   @Override
   public final Object generatedComponent() {
      // Double-checked locking. The volatile field lets the fast path skip the lock once the
      // manager exists, and the second check under the lock stops two threads from each creating a
      // manager.
      if(this.generatedComponentManager == null) {
         Object lock = this.componentLock;
         synchronized(lock) {
            if(this.generatedComponentManager == null) {
               this.generatedComponentManager = new FragmentComponentManager(this);
            }
         }
      }

      return this.generatedComponentManager.generatedComponent();
   }
}
