/*
 * Builds the Hilt graph below one activity. It holds the singleton component, the
 * activity-retained component and the activity, and hands them to each fragment component, view
 * component and view-model component builder it creates. Nothing is cached: every call to a
 * factory or builder method makes a new object, so two fragments of the same activity get separate
 * components with the same parents.
 */
package di;

import android.app.Activity;
import android.view.View;

import androidx.fragment.app.Fragment;

import app.injection.ActivityRetainedComponentImpl;
import app.injection.FragmentComponentImpl;
import app.injection.ReceiverComponentImpl;
import app.injection.SingletonComponentImpl;
import app.injection.ViewModelComponentImpl;

import com.torlarel.app.activity.NavigationBaseActivityInjector;
import com.torlarel.app.activity.SplashActivityInjector;

import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.android.components.ViewComponent;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ViewComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.GeneratedComponent;

import factories.InternalFactoryFactory;

import logininjection.LoginSignUpActivityInjector;

import viewmodel.ViewModelEntryPoint;

/**
 * Component of one activity instance (navigation, splash or login). The activity injects its own
 * fields from {@link #singletonComponent} (HiltBaseActivity.injectActivity); fragments and views
 * of the activity get their components from here, and its view models are built through
 * {@link #getInternalFactoryFactory()}.
 */
public final class ActivityComponentImpl implements ActivityComponent, GeneratedComponent,
        NavigationBaseActivityInjector, SplashActivityInjector, LoginSignUpActivityInjector,
        ViewModelEntryPoint, DefaultViewModelFactories.ActivityEntryPoint,
        FragmentComponentManager.FragmentComponentBuilderEntryPoint,
        ViewComponentManager.ViewComponentBuilderEntryPoint {

    /**
     * Passed unchanged to every child component and builder, so they all share one app-wide graph.
     */
    public final SingletonComponentImpl singletonComponent;
    /**
     * Goes to view-model and fragment components, but not to view components.
     */
    public final ActivityRetainedComponentImpl activityRetainedComponent;
    /**
     * No builder below passes the Activity on directly; fragment components get it only through
     * this component.
     */
    public final Activity activity;

    public ActivityComponentImpl(SingletonComponentImpl singletonComponent,
            ActivityRetainedComponentImpl activityRetainedComponent, Activity activity) {
        this.singletonComponent = singletonComponent;
        this.activityRetainedComponent = activityRetainedComponent;
        this.activity = activity;
    }

    /** The view-model keys and the builder of the view-model component, for HiltViewModelFactory. */
    @Override
    public InternalFactoryFactory getInternalFactoryFactory() {
        // Both factory methods pair the same view-model keys with a fresh
        // ViewModelComponentImpl.Builder. This one returns the app's own InternalFactoryFactory
        // type, and the next one returns Hilt's.
        return new InternalFactoryFactory(ViewModelComponentImpl.viewModelKeys(),
            new ViewModelComponentImpl.Builder(this.singletonComponent, this.activityRetainedComponent));
    }

    @Override
    public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
        return DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(ViewModelComponentImpl.viewModelKeys(),
            new ViewModelComponentImpl.Builder(this.singletonComponent, this.activityRetainedComponent));
    }

    @Override
    public FragmentComponentBuilder fragmentComponentBuilder() {
        // Each call returns a new builder. A build() with no fragment(...) call before it passes
        // null as the fragment.
        return new FragmentComponentBuilder() {
            private Fragment fragment;

            @Override
            public FragmentComponentBuilder fragment(Fragment fragment) {
                this.fragment = fragment;
                return this;
            }

            @Override
            public FragmentComponent build() {
                // The fragment component receives this activity component along with the two outer
                // components it was built from.
                return new FragmentComponentImpl(ActivityComponentImpl.this.singletonComponent,
                    ActivityComponentImpl.this.activityRetainedComponent, ActivityComponentImpl.this, this.fragment);
            }
        };
    }

    @Override
    public ViewComponentBuilder viewComponentBuilder() {
        return new ViewComponentBuilder() {
            private View view;

            @Override
            public ViewComponentBuilder view(View view) {
                this.view = view;
                return this;
            }

            @Override
            public ViewComponent build() {
                // The view component is a ReceiverComponentImpl that holds only the singleton
                // component and the view; neither the activity nor the retained component is
                // passed, and a build() with no view(...) call passes null.
                return new ReceiverComponentImpl(ActivityComponentImpl.this.singletonComponent, this.view);
            }
        };
    }
}
