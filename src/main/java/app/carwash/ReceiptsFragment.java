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
import androidx.lifecycle.d1_2;
import app.api.ApiClient;
import app.components.ComponentSource;
import app.core3.Checks;
import app.core3.ContextFlags;
import app.core3.ViewModelFactories;
import app.injection.FragmentComponentImpl;
import app.injection.SingletonComponentImpl;
import app.location.LocationTracker;
import app.navigation.ScreenTracker;
import app.ui.AppGlobals;
import app.ui.ButtonState;
import app.ui.TitledValue;
import com.good2go.app.R;
import com.google.android.material.tabs.TabLayout;
import com.torlarel.app.activity.ToolbarStateUpdater;
import com.torlarel.app.customView.LockableViewPager;

import java.util.ArrayList;

/**
 * Receipts screen: a tab bar over a pager that cannot be swiped, with dependencies injected once
 * through a lazily built component.
 */
public final class ReceiptsFragment extends Fragment implements ComponentSource {
   public dagger.hilt.android.internal.managers.l_2 componentManager;
   public boolean contextInitialized;
   public volatile dagger.hilt.android.internal.managers.g_2 generatedComponent;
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
      dagger.hilt.android.internal.managers.l_2 manager;
      // Returns null while there is no base context and contextInitialized is false, so callers
      // must handle a null context.
      if (super.getContext() == null && !this.contextInitialized) {
         manager = null;
      } else {
         this.ensureComponentManager();
         manager = this.componentManager;
      }

      return manager;
   }

   @Override
   public final d1_2 M() {
      return ViewModelFactories.forFragment(this, super.M());
   }

   @Override
   public final void onAttach(Activity activity) {
      this.A0 = true;
      dagger.hilt.android.internal.managers.l_2 manager = this.componentManager;
      // The component manager is built once from the first context, so attaching again to a
      // different activity fails this check.
      Checks.checkState(manager == null || dagger.hilt.android.internal.managers.g_2.b(manager) == activity,
              "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
      this.ensureComponentManager();
      // inject() is guarded by the injected flag, so calling it from both onAttach overloads still
      // injects only once.
      this.inject();
   }

   @Override
   public final void onAttach(Context context) {
      super.onAttach(context);
      this.ensureComponentManager();
      this.inject();
   }

   @Override
   public final void R0(Bundle bundle) {
      super.R0(bundle);
   }

   @Override
   public final View onCreateView(LayoutInflater inflater, ViewGroup group, Bundle bundle) {
      View view = inflater.inflate(R.layout.fragment_tabs_container, group, false);
      // missingId always names the view currently being looked up, so the exception reports the
      // first one that is absent.
      int missingId = R.id.pager;
      LockableViewPager pager = (LockableViewPager) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.pager);
      if (pager != null) {
         missingId = R.id.tabs;
         TabLayout tabLayout = (TabLayout) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.tabs);
         if (tabLayout != null) {
            RelativeLayout root = (RelativeLayout) view;
            tabLayout.setBackgroundColor(Color.parseColor(AppGlobals.primaryColor));
            // Swiping is disabled, so pages change only through the tab bar.
            pager.setPagingEnabled(false);
            // TitledValue counts 0 and 1 decide which list ReceiptsPagerAdapter builds for each
            // tab.
            ArrayList tabs = new ArrayList<>(3);
            tabs.add(new TitledValue("Wash Codes", 0));
            tabs.add(new TitledValue("Monthly Payments", 1));
            pager.setAdapter(new ReceiptsPagerAdapter(this, this.A0(), tabs));
            tabLayout.setupWithViewPager(pager);
            return root;
         }
      }

      String resourceName = view.getResources().getResourceName(missingId);
      throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
   }

   @Override
   public final LayoutInflater Y0(Bundle bundle) {
      LayoutInflater inflater = super.Y0(bundle);
      return inflater.cloneInContext(new dagger.hilt.android.internal.managers.l_2(inflater, this));
   }

   @Override
   public final void d1() {
      this.A0 = true;
      ((ToolbarStateUpdater) this.host).updateToolbar(ButtonState.Pushed, "Receipts");
   }

   @Override
   public final Object generatedComponent() {
      // Double-checked locking. The volatile field lets the unlocked first read see a fully built
      // component. The second check inside the lock stops two threads from both creating one.
      if (this.generatedComponent == null) {
         Object componentLock = this.componentLock;
         synchronized (componentLock) {
            if (this.generatedComponent == null) {
               this.generatedComponent = new dagger.hilt.android.internal.managers.g_2(this);
            }
         }
      }

      return this.generatedComponent.p();
   }

   public final void ensureComponentManager() {
      // The body runs only once. contextInitialized records the flag for the context seen at that
      // moment and is never refreshed.
      if (this.componentManager == null) {
         Context context = super.getContext();
         this.componentManager = new dagger.hilt.android.internal.managers.l_2(context, this);
         this.contextInitialized = ContextFlags.isSet(super.getContext());
      }
   }

   public final void inject() {
      if (!this.injected) {
         // The flag is set before the lookups, so a lookup that throws is not retried on a later
         // attach.
         this.injected = true;
         SingletonComponentImpl singletonComponent =
                 ((FragmentComponentImpl) (ReceiptsFragmentInjector) this.generatedComponent()).singletonComponent;
         this.sessionProvider = (ApiClient) singletonComponent.rtServiceEndpointProvider.get();
         this.dataStoreProvider = (LocationTracker) singletonComponent.contextBoundProvider.get();
      }
   }
}
