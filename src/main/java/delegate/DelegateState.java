package delegate;

/**
 * What a delegate helper has been given to load: the value it will load next (currentValue) and
 * the one queued behind it (pendingValue). The helper takes and clears both under its own lock, so
 * each value is loaded at most once.
 */
public final class DelegateState {
    public DelegateValue currentValue;
    public DelegateValue pendingValue;
}
