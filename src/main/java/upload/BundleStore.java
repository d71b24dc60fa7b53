package upload;

/** The bundles still waiting in the queue. */
public class BundleStore {
    public int pending;

    public boolean hasMore() {
        return pending > 0;
    }
}
