package app.measurement;

import components.BaseComponent;

/**
 * A parent class for app components.
 *
 * <p>A component must be initialized with {@code initialize} before it is used.
 */
public abstract class InitializableComponent extends BaseComponent {

  /** The parent manager. */
  public final ComponentManager manager;

  /** Whether {@link #initialize} was called. */
  public boolean initialized;

  public InitializableComponent(ComponentManager manager) {
    super(manager.root);
    this.manager = manager;
    // Every constructed component raises the manager's count, whether or not it is ever
    // initialized.
    manager.componentCount++;
  }

  /** @return The configuration of the parent manager. */
  public final ComponentConfig getConfig() {
    ComponentConfig config = manager.config;
    // The manager's config must be initialized before a component reads it.
    ComponentManager.requireInitialized(config);
    return config;
  }

  /**
   * Confirms that this instance is initialized via {@link #initialize}. Throws an exception if it
   * is not, and returns otherwise.
   */
  public final void checkInitialized() {
    if (!initialized) {
      throw new IllegalStateException("Not initialized");
    }
  }

  /** Initializes this instance. */
  public final void initialize() {
    if (initialized) {
      throw new IllegalStateException("Can't initialize twice");
    }
    // The boolean result is ignored. If onInitialize throws, initialized stays false and
    // initializedCount is unchanged, so initialize can be called again.
    onInitialize();
    manager.initializedCount++;
    initialized = true;
  }

  /** Should initialize this instance. */
  public abstract boolean onInitialize();

  public final TaskResult getLogger() {
    return manager.getLogger();
  }
}
