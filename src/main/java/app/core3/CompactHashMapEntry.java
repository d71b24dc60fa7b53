/*
 * Exposes one key of a CompactHashMap as a Map.Entry that keeps no value of its own. getValue and
 * setValue read and write the map's values array at the key's slot. When the map's delegate()
 * returns a Map, both methods go to that Map instead. Before each array access, refreshIndex
 * checks the cached slot, because the key stored there can change after the entry is made.
 */
package app.core3;

import utils.AppUtils;
import java.util.Map;

public final class CompactHashMapEntry extends ProgressViewHolder {
    public final CompactHashMap map;
    public final Object key;
    /**
     * Slot that held the key at the last check, or -1 when indexOf last reported the key absent.
     */
    public int lastKnownIndex;

    public CompactHashMapEntry(CompactHashMap compactHashMap, int i) {
        super();
        this.map = compactHashMap;
        Object[] objArr = compactHashMap.keys;
        objArr.getClass();
        this.key = objArr[i];
        this.lastKnownIndex = i;
    }

    public final void refreshIndex() {
        int i = this.lastKnownIndex;
        CompactHashMap compactHashMap = this.map;
        // Example: if lastKnownIndex is 3 and size() is now 3, the slot is out of range, so
        // indexOf searches again.
        if (i == -1 || i >= compactHashMap.size() ||
                !AppUtils.areEqualNullSafe(this.key, compactHashMap.keys[this.lastKnownIndex])) {
            Object notFound = CompactHashMap.NOT_FOUND;

            this.lastKnownIndex = this.map.indexOf(this.key);
        }
    }

    @Override
    public final Object getKey() {
        return this.key;
    }

    @Override
    public final Object getValue() {
        CompactHashMap compactHashMap = this.map;
        Map delegate = compactHashMap.delegate();
        if (delegate != null) {
            return delegate.get(this.key);
        }
        refreshIndex();
        int i = this.lastKnownIndex;
        if (i == -1) {
            return null;
        }
        Object[] objArr = compactHashMap.values;
        objArr.getClass();
        return objArr[i];
    }

    @Override
    public final Object setValue(Object obj) {
        CompactHashMap compactHashMap = this.map;
        Map delegate = compactHashMap.delegate();
        Object obj2 = this.key;
        if (delegate != null) {
            return delegate.put(obj2, obj);
        }
        refreshIndex();
        int i = this.lastKnownIndex;
        // The key is no longer in the map, so put adds it back with the new value, and null is
        // returned as the old value.
        if (i == -1) {
            compactHashMap.put(obj2, obj);
            return null;
        }
        Object[] objArr = compactHashMap.values;
        objArr.getClass();
        Object obj3 = objArr[i];
        objArr[i] = obj;
        return obj3;
    }
}
