package app.storemap;

/**
 * Injector of StoreMapFragment: the fragment component implements it, and HiltBaseFragment.inject casts its
 * generated component to it before injecting. It declares no members.
 */
public interface StoreMapFragmentInjector {
}
