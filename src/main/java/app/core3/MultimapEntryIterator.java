/*
 * Iterates a multimap as flat key and value pairs. An outer iterator walks the map's
 * key-to-collection entries, and an inner iterator walks the current key's values. Each next call
 * yields the current key paired with one value. Removing through the iterator drops that value,
 * removes the key's entry once its collection is empty, and decrements the multimap's total size.
 */
package app.core3;

import java.util.Collection;
import java.util.Iterator;
import java.util.Map;
import java.util.Objects;

public final class MultimapEntryIterator implements Iterator {

    public final ReceiptsLoadCallback owner;

    public final Iterator entries;

    public Object currentKey;

    public Collection currentValues;

    public Iterator valueIterator;

    public MultimapEntryIterator(ReceiptsLoadCallback arrayListMultimap) {
        this.owner = arrayListMultimap;
        this.entries = arrayListMultimap.map.entrySet().iterator();
        this.currentKey = null;
        this.currentValues = null;
        this.valueIterator = AuthenticateUserContinuation.INSTANCE;
    }

    public final boolean hasMoreEntries() {
        // This is true while more map entries remain, even if the inner iterator is exhausted;
        // next then moves on to the following key.
        return this.entries.hasNext() || this.valueIterator.hasNext();
    }

    public final Object nextEntry() {
        if (!this.valueIterator.hasNext()) {
            Map.Entry<Object, Collection<Object>> nextEntry = (Map.Entry) this.entries.next();
            this.currentKey = nextEntry.getKey();
            Collection<Object> collection = (Collection) nextEntry.getValue();
            this.currentValues = collection;
            this.valueIterator = collection.iterator();
        }
        // The pair reuses currentKey, which stays the same for every value of one key.
        return new StoreDetailItemBinding(this.currentKey, this.valueIterator.next());
    }

    public final void removeCurrent() {
        this.valueIterator.remove();
        Collection<Object> collection = this.currentValues;
        // currentValues is only assigned by next, so it identifies the collection the removed
        // value came from.
        Objects.requireNonNull(collection);
        if (collection.isEmpty()) {
            this.entries.remove();
        }
        ReceiptsLoadCallback arrayListMultimap = this.owner;
        // Exactly one value was removed, so the total drops by one even when the key's whole entry
        // was removed as well.
        arrayListMultimap.size--;
    }

    @Override
    public final boolean hasNext() {
        return hasMoreEntries();
    }

    @Override
    public final Object next() {
        return nextEntry();
    }

    @Override
    public final void remove() {
        removeCurrent();
    }
}
