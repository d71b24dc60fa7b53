package app.list;

/**
 * A page of the feature-requests main screen whose entries can be loaded again.
 */
public interface EntryProvider {
    /** Drops the shown entries and loads them again from the first page. */
    void refresh();
}
