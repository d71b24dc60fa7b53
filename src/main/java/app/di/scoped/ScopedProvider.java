/*
 * Memoizes the first value its delegate returns: get() reads a volatile field without locking, and
 * only while that field still holds the UNINITIALIZED sentinel does it lock, call the delegate,
 * store the result and drop the delegate.
 */
package app.di.scoped;

/** A {@link ScopedProviderType} implementation which holds onto a single instance. */
public final class ScopedProvider implements ScopedProviderType {
  /**
   * Sentinel that no provided value can equal, so a null result is cached too.
   */
  public static final Object UNINITIALIZED = new Object();

  public volatile Object instance;
  public volatile ScopedProviderType delegate;

  public static ScopedProviderType of(ScopedProviderType delegate) {
    // Already scoped providers are returned without another wrapper.
    if (delegate instanceof ScopedProvider) {
      return delegate;
    }

    ScopedProvider scoped = new ScopedProvider();
    scoped.instance = UNINITIALIZED;
    scoped.delegate = delegate;
    return scoped;
  }

  @Override
  public final Object get() {
    // Fast path (no lock)
    Object baseLambda = this.instance;
    if (baseLambda == UNINITIALIZED) {
      synchronized (this) {
        // Slow path (locked)
        baseLambda = this.instance;
        if (baseLambda == UNINITIALIZED) {
          baseLambda = delegate.get();
          // The monitor is reentrant, so delegate.get() may have re-entered get() on this thread
          // and stored a value already; a different value there signals a cycle.
          Object mustBeNull = this.instance;
          if (mustBeNull != UNINITIALIZED && mustBeNull != baseLambda) {
            throw new IllegalStateException(
                "Scoped provider was invoked recursively returning "
                    + "different results: "
                    + mustBeNull
                    + " & "
                    + baseLambda
                    + ". This is likely "
                    + "due to a circular dependency.");
          }

          this.instance = baseLambda;
          delegate = null;
        }
      }
    }

    return baseLambda;
  }
}
