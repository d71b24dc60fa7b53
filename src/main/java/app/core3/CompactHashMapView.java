/*
 * Backs a map's entry set (viewType 0) or key set (any other viewType) with a live view of a
 * CompactHashMap, without copying anything. Each operation first checks the map's delegate(). If a
 * delegate Map exists, the call goes to that Map's matching set. Otherwise the view works directly
 * on the map's arrays. Iteration uses an ItemAccessor over the map, with mode 1 for entries and 0
 * for keys. Size and clear always act on the whole map, whichever view is in use.
 */
package app.core3;

import app.migration.CompactHashing;
import utils.AppUtils;
import java.util.AbstractSet;
import java.util.Iterator;
import java.util.Map;

public final class CompactHashMapView extends AbstractSet {
    // 0 selects the entry set view, any other value the key set view
    public final int viewType;
    public final CompactHashMap map;

    public CompactHashMapView(CompactHashMap compactHashMap, int i) {
        super();
        this.viewType = i;
        this.map = compactHashMap;
    }

    @Override
    public final void clear() {
        switch (this.viewType) {
            case 0:
                this.map.clear();
                break;
            default:
                this.map.clear();
                break;
        }
    }

    @Override
    public final boolean contains(Object obj) {
        switch (this.viewType) {
            case 0:
                CompactHashMap compactHashMap = this.map;
                Map delegate = compactHashMap.delegate();
                if (delegate != null) {
                    return delegate.entrySet().contains(obj);
                }
                // An entry is contained only when its key is found and the stored value equals the
                // entry's value under null-safe equality. Any object that is not a Map.Entry
                // yields false.
                if (obj instanceof Map.Entry) {
                    Map.Entry entry = (Map.Entry) obj;
                    int index = compactHashMap.indexOf(entry.getKey());
                    if (index != -1) {
                        Object[] objArr = compactHashMap.values;
                        objArr.getClass();
                        if (AppUtils.areEqualNullSafe(objArr[index], entry.getValue())) {
                            return true;
                        }
                    }
                }
                return false;
            default:
                return this.map.containsKey(obj);
        }
    }

    @Override
    public final Iterator iterator() {
        switch (this.viewType) {
            case 0:
                CompactHashMap compactHashMap = this.map;
                Map delegate = compactHashMap.delegate();
                return delegate != null ? delegate.entrySet().iterator() : new ItemAccessor(compactHashMap, 1);
            default:
                CompactHashMap compactHashMap2 = this.map;
                Map delegate2 = compactHashMap2.delegate();
                return delegate2 != null ? delegate2.keySet().iterator() : new ItemAccessor(compactHashMap2, 0);
        }
    }

    @Override
    public final boolean remove(Object obj) {
        switch (this.viewType) {
            case 0:
                CompactHashMap compactHashMap = this.map;
                Map delegate = compactHashMap.delegate();
                if (delegate != null) {
                    return delegate.entrySet().remove(obj);
                }
                if (obj instanceof Map.Entry) {
                    Map.Entry entry = (Map.Entry) obj;
                    // When needsAllocArrays() reports true, the search is skipped and the method
                    // returns false.
                    if (!compactHashMap.needsAllocArrays()) {
                        int mask = compactHashMap.mask();
                        Object key = entry.getKey();
                        Object value = entry.getValue();
                        Object obj2 = compactHashMap.table;
                        obj2.getClass();
                        int[] iArr = compactHashMap.entries;
                        iArr.getClass();
                        Object[] objArr = compactHashMap.keys;
                        objArr.getClass();
                        Object[] objArr2 = compactHashMap.values;
                        objArr2.getClass();
                        // Hands both the key and the value of the entry to findAndRemove, which
                        // returns the slot index, or -1 when nothing is removed.
                        int i = CompactHashing.findAndRemove(key, value, mask, obj2, iArr, objArr, objArr2);
                        if (i != -1) {
                            // After a removal, removeEntry is called with the same mask, and the
                            // map's size and modCount fields are updated.
                            compactHashMap.removeEntry(i, mask);
                            compactHashMap.size--;
                            compactHashMap.modCount += 32;
                            return true;
                        }
                    }
                }
                return false;
            default:
                CompactHashMap compactHashMap2 = this.map;
                Map delegate2 = compactHashMap2.delegate();
                // In the key view without a delegate, the result is true whenever findEntry
                // returns anything other than the NOT_FOUND sentinel.
                return delegate2 != null ? delegate2.keySet().remove(obj) : compactHashMap2.findEntry(obj) != CompactHashMap.NOT_FOUND;
        }
    }

    @Override
    public final int size() {
        switch (this.viewType) {
            case 0:
                return this.map.size();
            default:
                return this.map.size();
        }
    }
}
