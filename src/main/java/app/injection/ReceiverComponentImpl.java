package app.injection;

import android.view.View;

import dagger.hilt.android.components.ViewComponent;
import dagger.hilt.internal.GeneratedComponent;

/**
 * Component of one injected custom view (HiltToolbar and the toolbars built on it); the view
 * injects its fields from {@link #singletonComponent}.
 */
public final class ReceiverComponentImpl implements ViewComponent, GeneratedComponent, app.ui.widget.RTToolbarInjector, app.ui.widget.RTToolbarNewInjector, rewards.ComponentProvider {

    public final SingletonComponentImpl singletonComponent;
    public final View view;

    public ReceiverComponentImpl(SingletonComponentImpl singletonComponent, View view) {
        this.singletonComponent = singletonComponent;
        this.view = view;
    }
}
