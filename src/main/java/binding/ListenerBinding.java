package binding;

/** Binds a listener to its owner; the owner is kept so the binding can reach it. */
public final class ListenerBinding {
    public final Object owner;

    public ListenerBinding(Object owner) {
        this.owner = owner;
    }
}
