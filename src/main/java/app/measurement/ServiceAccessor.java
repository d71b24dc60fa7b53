package app.measurement;

import components.BaseComponent;

/**
 * A class that allows subclasses to share similar access patterns to app services.
 */
public abstract class ServiceAccessor extends BaseComponent {

  public ServiceAccessor(AppRoot root) {
    super(root);
  }

  /** Checks that the caller runs on the worker thread. */
  @Override
  public final void checkOnWorkerThread() {
    Worker worker = ((AppRoot) root).worker;
    AppRoot.requireWorker(worker);
    worker.checkCurrentThread();
  }

  /** @return The helper class for interacting with the app service. */
  public final ServiceHelper getServiceHelper() {
    // Most getters pass the component through AppRoot.requireComponent before returning it.
    ServiceHelper serviceHelper = ((AppRoot) root).serviceHelper;
    AppRoot.requireComponent(serviceHelper);
    return serviceHelper;
  }

  /** @return The event processor. */
  public final EventProcessor getEventProcessor() {
    // Unlike the other getters, this one and getAppService return whatever AppRoot gives, with no
    // requireComponent check.
    return ((AppRoot) root).getEventProcessor();
  }

  /** @return The service client. */
  public final ServiceClient getAppService() {
    return ((AppRoot) root).getServiceClient();
  }

  /** @return The user manager. */
  public final UserManager getUserManager() {
    UserManager userManager = ((AppRoot) root).userManager;
    AppRoot.requireComponent(userManager);
    return userManager;
  }

  /** @return The lifecycle component. */
  public final Lifecycle getLifecycle() {
    AppRoot root = (AppRoot) this.root;
    AppRoot.requireComponent(root.lifecycle);
    return root.lifecycle;
  }

  /** @return The configuration manager. */
  public final ConfigManager getConfigManager() {
    ConfigManager configManager = ((AppRoot) root).configManager;
    AppRoot.requireComponent(configManager);
    return configManager;
  }
}
