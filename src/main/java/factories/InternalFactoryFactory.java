package factories;

import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;

import java.util.Set;

/**
 * What an activity needs to build its HiltViewModelFactory: the class names of the view models
 * the graph provides, and the builder of the component that creates them.
 */
public final class InternalFactoryFactory {

    public final Set<String> keySet;
    public final ViewModelComponentBuilder componentBuilder;

    public InternalFactoryFactory(Set<String> keySet, ViewModelComponentBuilder componentBuilder) {
        this.keySet = keySet;
        this.componentBuilder = componentBuilder;
    }
}
