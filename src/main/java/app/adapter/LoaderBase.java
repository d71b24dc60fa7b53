package app.adapter;

/**
 * Asks a paged list adapter (ItemListAdapter2) for its next page: a loading row is shown and the
 * adapter's update listener fetches the rows, unless a load is running or the last page was
 * reached.
 */
public interface LoaderBase {
    void loadMore();
}
