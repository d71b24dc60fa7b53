package inject;

/**
 * A lazily asked-for component, as Firebase's components hand them out: the served
 * com.google.firebase.inject.Provider.
 */
public interface ComponentProvider extends com.google.firebase.inject.Provider {
}
