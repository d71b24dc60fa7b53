package overlays;

/**
 * Overlay options handed to the map as a remote object: delegate is the wrapped object that is
 * sent over the binder.
 */
public final class RemoteObjectWrapper {
    public final Object delegate;

    public RemoteObjectWrapper(Object delegate) {
        this.delegate = delegate;
    }
}
