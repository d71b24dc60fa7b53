package app.carwash;

/**
 * Injector of ReceiptsFragment: the fragment component implements it, and ReceiptsFragment casts
 * its generated component to it before reading the singleton component's providers. It declares no
 * members.
 */
public interface ReceiptsFragmentInjector {
}
