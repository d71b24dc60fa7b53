package app.ui.widget;

/**
 * Injector of {@code RTToolbarNew}: implemented by the view component that HiltToolbar.inject()
 * reaches through its component manager.
 */
public interface RTToolbarNewInjector {
}
