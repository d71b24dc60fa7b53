package store;

/**
 * A handle on a store: target is the store its writes go to.
 */
public final class StoreHandle {
    public final Object target;

    public StoreHandle(Object target) {
        this.target = target;
    }
}
