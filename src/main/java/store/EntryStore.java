package store;

/**
 * A store of entries by position.
 */
public interface EntryStore {
    void write(model.Entry entry, int position, boolean notify);
}
