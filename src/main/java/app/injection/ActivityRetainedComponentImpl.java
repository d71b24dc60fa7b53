/*
 * Hilt's activity-retained component: it holds the app-wide singleton component, the saved-state
 * holder and one retained lifecycle, and builds a fresh activity component on request. Each
 * component it builds gets this instance as parent, so activities recreated under the same
 * retained component share its state while each gets its own activity-level component.
 */
package app.injection;

import android.app.Activity;

import dagger.hilt.android.ActivityRetainedLifecycle;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.lifecycle.RetainedLifecycleImpl;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.internal.GeneratedComponent;

import di.ActivityComponentImpl;

/**
 * Lives as long as an activity across configuration changes (Hilt keeps it in a ViewModel); each
 * activity instance gets its {@link ActivityComponentImpl} from here.
 */
public final class ActivityRetainedComponentImpl implements ActivityRetainedComponent, GeneratedComponent,
        ActivityComponentManager.ActivityComponentBuilderEntryPoint,
        HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint {

    /**
     * The parent whose singletons each activity component built here can reach.
     */
    public final SingletonComponentImpl singletonComponent;
    public final SavedStateHandleHolder savedStateHandleHolder;
    /**
     * Made once per retained component and returned by getActivityRetainedLifecycle, so every
     * activity built here sees the same lifecycle.
     */
    public final RetainedLifecycleImpl lifecycle = new RetainedLifecycleImpl();

    public ActivityRetainedComponentImpl(SingletonComponentImpl singletonComponent, SavedStateHandleHolder savedStateHandleHolder) {
        this.singletonComponent = singletonComponent;
        this.savedStateHandleHolder = savedStateHandleHolder;
    }

    @Override
    public ActivityComponentBuilder activityComponentBuilder() {
        return new ActivityComponentBuilder() {
            // Set only by activity(); calling build() without it passes null to the new component.
            private Activity activity;

            @Override
            public ActivityComponentBuilder activity(Activity activity) {
                this.activity = activity;
                return this;
            }

            @Override
            public ActivityComponent build() {
                // Every build call makes a new ActivityComponentImpl; nothing is cached here.
                return new ActivityComponentImpl(ActivityRetainedComponentImpl.this.singletonComponent,
                    ActivityRetainedComponentImpl.this, this.activity);
            }
        };
    }

    @Override
    public ActivityRetainedLifecycle getActivityRetainedLifecycle() {
        return this.lifecycle;
    }
}
