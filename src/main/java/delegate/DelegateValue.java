package delegate;

/**
 * A value handed to a delegate helper for loading: the data itself, as the loader receives it.
 */
public final class DelegateValue {
    public final Object data;

    public DelegateValue(Object data) {
        this.data = data;
    }
}
