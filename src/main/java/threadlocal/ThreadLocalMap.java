package threadlocal;

import java.util.Arrays;

/**
 * An immutable map from thread id to value, kept as two parallel arrays. with() returns a new map,
 * so readers can use the current one without a lock.
 */
public final class ThreadLocalMap {
    public final long[] ids;
    public final Object[] values;

    public ThreadLocalMap(long[] ids, Object[] values) {
        this.ids = ids;
        this.values = values;
    }

    /** The slot of the thread id, or -1 when the map has none. */
    public int indexOf(long id) {
        for (int i = 0; i < ids.length; i++) {
            if (ids[i] == id) {
                return i;
            }
        }
        return -1;
    }

    /** A copy of this map with one more entry. */
    public ThreadLocalMap with(long id, Object value) {
        long[] newIds = Arrays.copyOf(ids, ids.length + 1);
        Object[] newValues = Arrays.copyOf(values, values.length + 1);
        newIds[ids.length] = id;
        newValues[values.length] = value;
        return new ThreadLocalMap(newIds, newValues);
    }
}
