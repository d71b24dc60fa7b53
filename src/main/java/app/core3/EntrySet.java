/*
 * A live entry-set view over a map whose values are collections, backed by a multimap that keeps a
 * running total of values. Membership and size come from the owner's map, so size counts keys, not
 * values. Removal goes through the multimap's map, and each removed key's collection is cleared
 * and its element count subtracted from that total. Bulk removal and retention first try a generic
 * path and fall back to per-entry work when it throws UnsupportedOperationException.
 */
package app.core3;

import app.coroutines.launch.SurveyUtils;
import java.util.Collection;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Objects;

public final class EntrySet extends PermissionResultAction {

    /**
     * Backing object; every query and change here is delegated to it, so the view reflects later
     * changes to the owner.
     */
    public final FilterClickListener owner;

    public EntrySet(FilterClickListener gVar) {
        super(0);
        this.owner = gVar;
    }

    public final void clearMap() {
        this.owner.clear();
    }

    @Override
    public final void clear() {
        clearMap();
    }

    @Override
    public final boolean contains(Object obj) {
        boolean zContains;
        // A lookup that throws ClassCastException or NullPointerException on an incompatible or
        // null argument counts as not contained instead of propagating.
        Collection collectionValues = this.owner.map.entrySet();
        Objects.requireNonNull(collectionValues);
        try {
            zContains = collectionValues.contains(obj);
        } catch (ClassCastException | NullPointerException unused) {
            zContains = false;
        }
        return zContains;
    }

    public final boolean removeEntries(Collection<?> collection) {
        Objects.requireNonNull(collection);
        try {
            // If the helper rejects the operation, each element is removed one at a time, and the
            // result is true when any single removal changed the view.
            return SurveyUtils.removeAllElements(this, collection);
        } catch (UnsupportedOperationException unused) {
            Iterator<?> it = collection.iterator();
            boolean zRemoveAll = false;
            while (it.hasNext()) {
                zRemoveAll |= remove(it.next());
            }
            return zRemoveAll;
        }
    }

    public final boolean retainEntries(Collection<?> collection) {
        Objects.requireNonNull(collection);
        try {
            // On UnsupportedOperationException, the retained entries are reduced to their keys,
            // and retention is applied to the entry set the multimap creates.
            return super.retainAll(collection);
        } catch (UnsupportedOperationException unused) {
            // Capacity for the expected number of keys at the default load factor.
            int size = collection.size();
            // Example: size 2 becomes 3; size 12 becomes ceil(16.0) = 16; any size from 1073741824
            // up becomes Integer.MAX_VALUE; a negative size throws IllegalArgumentException.
            if (size < 3) {
                if (size < 0) {
                    String message = com.google.android.gms.internal.mlkit_vision_barcode_bundled.k2_2.u("expectedSize cannot be negative but was: ",
                            size);
                    throw new IllegalArgumentException(message);
                }
                size++;
            } else if (size < 1073741824) {
                size = (int) Math.ceil(size / 0.75);
            } else {
                size = Integer.MAX_VALUE;
            }
            HashSet hashSet = new HashSet(size);
            for (Object obj : collection) {
                // Only arguments that are entries of this view contribute a key; any other object
                // in the collection is ignored.
                if (contains(obj) && obj instanceof Map.Entry) {
                    hashSet.add(((Map.Entry) obj).getKey());
                }
            }
            PermissionResultAction abstractSet = (PermissionResultAction) this.owner.multimap.createEntrySet();
            return abstractSet.retainAll(hashSet);
        }
    }

    @Override
    public final boolean isEmpty() {
        return this.owner.isEmpty();
    }

    @Override
    public final Iterator iterator() {
        return new EntryIterator(this.owner);
    }

    public final int mapSize() {
        return this.owner.map.size();
    }

    @Override
    public final boolean remove(Object obj) {
        // An object outside the view returns false without touching the multimap, so the cast
        // below only runs on something the map's entry set reports as contained.
        if (!contains(obj)) {
            return false;
        }
        Objects.requireNonNull(obj);
        Map.Entry entry = (Map.Entry) obj;
        ReceiptsLoadCallback arrayListMultimap = this.owner.multimap;
        Object key = entry.getKey();
        Map map = arrayListMultimap.map;
        Object collectionRemove = null;
        try {
            // If the map rejects the key with ClassCastException or NullPointerException,
            // collectionRemove stays null and nothing is subtracted.
            collectionRemove = map.remove(key);
        } catch (ClassCastException | NullPointerException unused) {
        }
        Collection collection = (Collection) collectionRemove;
        if (collection != null) {
            int size = collection.size();
            // Clearing the removed collection and subtracting its count keeps the multimap total
            // equal to the values left; for example, removing a key with 3 values lowers size by
            // 3.
            collection.clear();
            arrayListMultimap.size -= size;
        }
        return true;
    }

    @Override
    public final boolean removeAll(Collection<?> collection) {
        return removeEntries(collection);
    }

    @Override
    public final boolean retainAll(Collection<?> collection) {
        return retainEntries(collection);
    }

    @Override
    public final int size() {
        return mapSize();
    }
}
