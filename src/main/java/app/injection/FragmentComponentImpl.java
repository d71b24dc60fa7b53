/*
 * Holds, for one fragment, the application, activity-retained and activity components it was made
 * under, together with the fragment itself. Implementing the injector and marker interfaces of
 * every listed fragment lets this single class stand in as the component each of those fragments
 * looks up, and their bases then read dependencies from the application component. View models
 * take another path: getHiltInternalFactoryFactory hands Hilt a builder that only knows the
 * application and retained components, so a view model can outlive the fragment and never sees it.
 */
package app.injection;

import androidx.fragment.app.Fragment;

import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory;
import dagger.hilt.internal.GeneratedComponent;

import di.ActivityComponentImpl;

/**
 * Component of one fragment instance. The Hilt fragment bases (HiltFragmentBase and the others)
 * inject their fields from {@link #singletonComponent}; the fragment's view models come through
 * {@link #getHiltInternalFactoryFactory()}.
 */
public final class FragmentComponentImpl implements FragmentComponent, GeneratedComponent,
        DefaultViewModelFactories.FragmentEntryPoint,
        com.torlarel.app.fragment.AgeGateDialog_GeneratedInjector, com.torlarel.app.fragment.BusinessContactSheet_GeneratedInjector,
        com.torlarel.app.fragment.LoyaltyPointsFragment_GeneratedInjector, com.torlarel.app.fragment.RTWebViewFragment_GeneratedInjector,
        com.torlarel.app.fragment.RedeemListFragment_GeneratedInjector, com.torlarel.app.fragment.StoreListFragment_GeneratedInjector,
        com.torlarel.app.fragment.ManageCardFragmentInjector, com.torlarel.app.fragment.DialogMarker,
        com.torlarel.app.fragment.FragmentMarker, com.torlarel.app.fragment.FragmentMarker2, com.torlarel.app.fragment.PanelMarker,
        com.torlarel.app.fragment.ScreenMarker,
        app.base.DashboardComponent, app.carwash.CarWashMarker, app.carwash.CartComponent, app.carwash.ShopComponent,
        app.carwash.SearchComponent, app.feed.ui.TripComponent, app.game.GuideComponent, app.game.MapComponent, app.game.Marker,
        app.inbox.SplashComponent, app.login.listeners.LoginSignUpComponent, app.login.otp.OtpVerificationV4Component,
        app.login.otp.PhoneLoginV4Component, app.login2.LoginLandingComponent, app.login2.OtpVerificationComponent,
        app.login2.PhoneLoginComponent, app.login2.RecoveryEmailComponent, app.ordering.ui.RegistrationComponent,
        com.torlarel.app.fragment.CheckoutFragment, com.torlarel.app.fragment.FeedbackFragment,
        com.torlarel.app.fragment.HelpFragment, com.torlarel.app.fragment.HistoryFragment,
        com.torlarel.app.fragment.NotificationsFragment, com.torlarel.app.fragment.OrdersFragment,
        com.torlarel.app.fragment.PrivacyFragment, com.torlarel.app.fragment.ReviewListFragment,
        com.torlarel.app.fragment.AppLocaleManager, app.carwash.ReceiptsFragmentInjector,
        app.ordering.ui.OrderingFragmentInjector, app.storemap.StoreMapFragmentInjector, app.storemap.StoresFragmentInjector {

    // The same instance for every fragment, so app-scoped dependencies read through it are shared
    // across screens.
    public final SingletonComponentImpl singletonComponent;
    // Passed on to each view-model builder, which ties view models to the activity's retained
    // scope rather than to this fragment.
    public final ActivityRetainedComponentImpl activityRetainedComponent;
    public final ActivityComponentImpl activityComponent;
    public final Fragment fragment;

    public FragmentComponentImpl(SingletonComponentImpl singletonComponent,
            ActivityRetainedComponentImpl activityRetainedComponent, ActivityComponentImpl activityComponent,
            Fragment fragment) {
        this.singletonComponent = singletonComponent;
        this.activityRetainedComponent = activityRetainedComponent;
        this.activityComponent = activityComponent;
        this.fragment = fragment;
    }

    @Override
    public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
        // A new key set and a new Builder are made on every call. The key set names the view model
        // classes that Hilt creates through ViewModelComponentImpl, so a class missing from
        // viewModelKeys is not created from this graph's map.
        return DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(ViewModelComponentImpl.viewModelKeys(),
            new ViewModelComponentImpl.Builder(this.singletonComponent, this.activityRetainedComponent));
    }
}
