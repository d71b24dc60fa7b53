package app.storemap;

/**
 * Injector of the third kind of HiltBaseFragment (variant 2): the fragment component implements it, and HiltBaseFragment.inject casts its
 * generated component to it before injecting. It declares no members.
 */
public interface StoresFragmentInjector {
}
