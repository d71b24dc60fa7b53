/*
 * Read-only entry-set view over an ImmutableMapBase, backed by a raw entries array and an entry
 * count. Iteration and copying go through an EntrySetList, which is created on first use and
 * cached in the inherited cachedList field. Membership checks ask the map itself rather than
 * scanning the entries.
 */
package app.core3;

import app.coroutines.launch.ImmutableMapBase;

import java.util.Iterator;
import java.util.Map;

public final class ImmutableMapEntrySet extends AbstractImmutableSet {
    public final transient ImmutableMapBase map;
    public final transient Object[] entries;
    /**
     * size() reports this count, not the length of entries.
     */
    public final transient int entryCount;

    public ImmutableMapEntrySet(ImmutableMapBase map, Object[] entries, int size) {
        this.map = map;
        this.entries = entries;
        this.entryCount = size;
    }

    @Override
    public final int copyInto(int offset, Object[] dst) {
        // Lazy cache: whichever of copyInto or iterator runs first creates the EntrySetList, and
        // every later call reuses it.
        ActivityResultCallback list = this.cachedList;
        if (list == null) {
            list = new EntrySetList(this);
            this.cachedList = list;
        }

        return list.copyInto(offset, dst);
    }

    @Override
    public final boolean contains(Object object) {
        if (object instanceof Map.Entry) {
            Map.Entry entry = (Map.Entry) object;
            Object key = entry.getKey();
            Object value = entry.getValue();
            // An entry with a null value never matches, because membership is decided by calling
            // equals on the value with map.get(key).
            if (value == null) {
                return false;
            } else {
                Object mapped = this.map.get(key);
                return value.equals(mapped);
            }
        } else {
            return false;
        }
    }

    @Override
    public final Iterator iterator() {
        ActivityResultCallback list = this.cachedList;
        if (list == null) {
            list = new EntrySetList(this);
            this.cachedList = list;
        }

        return list.listIterator(0);
    }

    @Override
    public final int size() {
        int count = this.entryCount;
        return count;
    }
}
