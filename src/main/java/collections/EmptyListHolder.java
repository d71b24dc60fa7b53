/*
 * Serves as a list that always holds nothing, so AbstractList's inherited add and set throw
 * UnsupportedOperationException.
 */
package collections;

import java.util.AbstractList;
import java.util.RandomAccess;

/**
 * The shared empty, read-only list.
 */
public final class EmptyListHolder extends AbstractList<Object> implements RandomAccess, java.io.Serializable {
    public static final EmptyListHolder INSTANCE = new EmptyListHolder();

    private EmptyListHolder() {
    }

    @Override
    public Object get(int index) {
        // With size 0 every index is out of range, index 0 included.
        throw new IndexOutOfBoundsException("Empty list doesn't contain element at index " + index + ".");
    }

    @Override
    public int size() {
        return 0;
    }
}
