package operations;

/**
 * Work bound to the views it updates: binding holds the views (a ViewBundle), perform does the
 * work and says whether it succeeded.
 */
public abstract class BoundOperation {
    public Object binding;

    public BoundOperation(Object binding) {
        this.binding = binding;
    }

    public abstract boolean perform() throws Exception;
}
