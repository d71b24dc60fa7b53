package app.ui.widget;

/**
 * Injector of {@code RTToolbar}: implemented by the view component that HiltToolbar.inject()
 * reaches through its component manager.
 */
public interface RTToolbarInjector {
}
