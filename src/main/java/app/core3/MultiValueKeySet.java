/*
 * Live key-set view over a map whose values are collections, linked to a ReceiptsLoadCallback
 * owner that keeps a running total of values. Lookups, equality and hashing delegate to the map's
 * key set. Iteration wraps the map's entry iterator in a KeySetIterator. remove empties the
 * removed value collection and subtracts its size from owner.totalSize.
 */
package app.core3;

import java.util.Collection;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

public final class MultiValueKeySet extends PermissionResultAction {
    public final Map map;
    public final ReceiptsLoadCallback owner;

    public MultiValueKeySet(ReceiptsLoadCallback owner, Map map) {
        super(0);
        this.owner = owner;
        this.map = map;
    }

    @Override
    public final void clear() {
        // clear removes keys one at a time through the iterator, so any bookkeeping in
        // KeySetIterator.remove runs for each key.
        Iterator iterator = this.iterator();

        while (true) {
            while (((KeySetIterator) iterator).hasNext()) {
                iterator.next();
                iterator.remove();
            }

            return;
        }
    }

    @Override
    public final boolean contains(Object key) {
        return this.map.containsKey(key);
    }

    @Override
    public final boolean containsAll(Collection keys) {
        Set keySet = this.map.keySet();
        return keySet.containsAll(keys);
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else {
            Set keySet = this.map.keySet();
            return keySet.equals(other);
        }
    }

    @Override
    public final int hashCode() {
        Set keySet = this.map.keySet();
        return keySet.hashCode();
    }

    @Override
    public final boolean isEmpty() {
        return this.map.isEmpty();
    }

    @Override
    public final Iterator iterator() {
        Iterator entries = this.map.entrySet().iterator();
        KeySetIterator keyIterator = new KeySetIterator(this, entries);
        return keyIterator;
    }

    @Override
    public final boolean remove(Object key) {
        Map backing = this.map;
        // The removed collection's size is read before it is cleared, so anything still holding
        // that collection sees it empty.
        Collection values = (Collection) backing.remove(key);
        if (values != null) {
            int count = values.size();
            values.clear();
            // Keep the owner's total in step with the removed values
            ReceiptsLoadCallback target = this.owner;
            int total = target.totalSize;
            int newTotal = total - count;
            target.totalSize = newTotal;
            // Example: with a total of 10, removing a key that has 3 values leaves 7 and returns
            // true. A key mapped to an empty collection is still removed but reports false, and a
            // missing key leaves the total unchanged.
            if (count > 0) {
                return true;
            }
        }

        return false;
    }

    @Override
    public final int size() {
        return this.map.size();
    }
}
