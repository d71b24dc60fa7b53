/*
 * Hilt-enabled fragment that shows receipts as two tabs, wash codes and monthly payments, in a
 * view pager with paging turned off and a tab strip. On attach it wraps its context in a Hilt
 * context wrapper, then injects an ApiClient and a LocationTracker from the singleton component,
 * once per instance. onCreateView inflates the layout, checks that the pager and tab views exist,
 * and gives the pager a ReceiptsPagerAdapter built from two TitledValue entries. On resume it asks
 * the host to show the Receipts title in the pushed toolbar state.
 */
package app.carwash;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import app.api.ApiClient;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import app.injection.FragmentComponentImpl;
import app.injection.SingletonComponentImpl;
import app.location.LocationTracker;
import tracking.ScreenTracker;
import app.ui.AppGlobals;
import app.ui.ButtonState;
import app.ui.TitledValue;
import com.good2go.app.R;
import com.google.android.material.tabs.TabLayout;
import com.torlarel.app.activity.ToolbarStateUpdater;
import com.torlarel.app.customView.LockableViewPager;

import java.util.ArrayList;

public final class ReceiptsFragment extends Fragment implements GeneratedComponentManager {
   public android.content.ContextWrapper componentManager;
   public boolean contextInitialized;
   public volatile dagger.hilt.android.internal.managers.FragmentComponentManager generatedComponent;
   public ApiClient sessionProvider;
   public LocationTracker dataStoreProvider;
   public final Object componentLock = new Object();
   public boolean injected = false;
   public final ScreenTracker host;

   public ReceiptsFragment(ToolbarStateUpdater host) {
      this.host = host;
   }

   @Override
   public final Context getContext() {
      android.content.ContextWrapper manager;
      // Returns null while the base context is null, unless contextInitialized is true. In every
      // other case the Hilt wrapper is created if needed and returned in place of the raw context.
      if (super.getContext() == null && !this.contextInitialized) {
         manager = null;
      } else {
         this.ensureComponentManager();
         manager = this.componentManager;
      }

      return manager;
   }

   @Override
   public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
      return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
   }

   @Override
   public final void onAttach(Activity activity) {
      super.onAttach(activity);
      android.content.ContextWrapper manager = this.componentManager;
      // A wrapper made during an earlier attach must belong to this same activity, so reattaching
      // to a different activity fails here instead of keeping the old context.
      Preconditions.checkState(manager == null || dagger.hilt.android.internal.managers.FragmentComponentManager.findActivity(manager) == activity,
              "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
      this.ensureComponentManager();
      this.inject();
   }

   @Override
   public final void onAttach(Context context) {
      super.onAttach(context);
      this.ensureComponentManager();
      this.inject();
   }

   @Override
   public final void onCreate(Bundle bundle) {
      super.onCreate(bundle);
   }

   @Override
   public final View onCreateView(LayoutInflater inflater, ViewGroup group, Bundle bundle) {
      View view = inflater.inflate(R.layout.fragment_tabs_container, group, false);
      // Views are looked up one at a time. missingId is moved to each ID before its lookup, so the
      // exception below names the first view that is absent.
      int missingId = R.id.pager;
      LockableViewPager pager = (LockableViewPager) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.pager);
      if (pager != null) {
         missingId = R.id.tabs;
         TabLayout tabLayout = (TabLayout) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.tabs);
         if (tabLayout != null) {
            RelativeLayout root = (RelativeLayout) view;
            // The tab strip takes the app's primary colour, parsed from a colour string at
            // runtime; parseColor throws if that string cannot be parsed.
            tabLayout.setBackgroundColor(Color.parseColor(AppGlobals.primaryColor));
            pager.setPagingEnabled(false);
            // The count in each TitledValue picks the page: getItem in ReceiptsPagerAdapter builds
            // the payments list for count 1 and the wash-code list for any other value.
            ArrayList tabs = new ArrayList<>(3);
            tabs.add(new TitledValue("Wash Codes", 0));
            tabs.add(new TitledValue("Monthly Payments", 1));
            // The adapter keeps this fragment, so the receipt callbacks can reach its activity for
            // error alerts.
            pager.setAdapter(new ReceiptsPagerAdapter(this, this.getChildFragmentManager(), tabs));
            tabLayout.setupWithViewPager(pager);
            return root;
         }
      }

      // Reached only when the pager or the tab strip is missing; missingId then holds the ID of
      // the view that was not found.
      String resourceName = view.getResources().getResourceName(missingId);
      throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
   }

   @Override
   public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
      LayoutInflater inflater = super.onGetLayoutInflater(bundle);
      // The inflater is cloned with a Hilt context wrapper, so views inflated for this fragment
      // get the component's context.
      return inflater.cloneInContext(dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(inflater, this));
   }

   @Override
   public final void onResume() {
      // host is set from a ToolbarStateUpdater in the constructor, so this cast holds.
      super.onResume();
      ((ToolbarStateUpdater) this.host).updateToolbar(ButtonState.Pushed, "Receipts");
   }

   @Override
   public final Object generatedComponent() {
      // Double-checked locking on componentLock. Because generatedComponent is volatile, only one
      // FragmentComponentManager is created even when threads race, and later calls skip the lock.
      if (this.generatedComponent == null) {
         Object componentLock = this.componentLock;
         synchronized (componentLock) {
            if (this.generatedComponent == null) {
               this.generatedComponent = new dagger.hilt.android.internal.managers.FragmentComponentManager(this);
            }
         }
      }

      return this.generatedComponent.generatedComponent();
   }

   /**
    * Creates the context wrapper once, from the base context current at that time. Later calls
    * keep the first wrapper, and onAttach(Activity) checks that wrapper against the new activity.
    */
   public final void ensureComponentManager() {
      if (this.componentManager == null) {
         Context context = super.getContext();
         this.componentManager = dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(context, this);
         // This flag lets getContext return the wrapper even while the base context is null.
         this.contextInitialized = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
      }
   }

   public final void inject() {
      // injected is set before the lookups, so any repeated attach skips injection and keeps the
      // objects obtained the first time.
      if (!this.injected) {
         this.injected = true;
         SingletonComponentImpl singletonComponent =
                 ((FragmentComponentImpl) (ReceiptsFragmentInjector) this.generatedComponent()).singletonComponent;
         this.sessionProvider = (ApiClient) singletonComponent.rtServiceEndpointProvider.get();
         this.dataStoreProvider = (LocationTracker) singletonComponent.contextBoundProvider.get();
      }
   }
}
