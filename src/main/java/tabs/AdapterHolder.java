package tabs;

/**
 * Holds the loyalty tabs adapter for a pending redeem request: the request, its response handler and
 * the follow-up dialog action reach the adapter's host fragment through {@link #owner}.
 */
public final class AdapterHolder {
    public final Object owner;

    public AdapterHolder(Object owner) {
        this.owner = owner;
    }
}
