package viewmodel;

import factories.InternalFactoryFactory;

/** Entry point through which an activity reaches its view-model keys and component builder. */
public interface ViewModelEntryPoint {

    InternalFactoryFactory getInternalFactoryFactory();
}
