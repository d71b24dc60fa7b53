/*
 * Implements a bidirectional list iterator over cursor positions 0 to size, where a subclass only
 * supplies getElementAt. The cursor sits between elements. next reads the element at the cursor
 * and then moves right; previous moves left and then reads the element it lands on. So next
 * followed by previous returns the same element twice.
 */
package app.encoders;

import app.migration.CompactHashing;
import iteration.IteratorBase;

import java.util.NoSuchElementException;

public abstract class IndexedListIterator extends IteratorBase {
    public final int size;
    public int cursor;

    public IndexedListIterator(int size, int position) {
        super(3);
        // position may equal size, which starts the iterator past the last element: for size 3 and
        // position 3, hasNext is false and previous returns element 2.
        if (position < 0 || position > size) {
            throw new IndexOutOfBoundsException(CompactHashing.badPositionIndex(position, size, "index"));
        }
        this.size = size;
        this.cursor = position;
    }

    @Override
    public final boolean hasNext() {
        return this.cursor < size;
    }

    @Override
    public final boolean hasPrevious() {
        return this.cursor > 0;
    }

    @Override
    public final Object next() {
        if (hasNext()) {
            int i = cursor;
            cursor = i + 1;
            return getElementAt(i);
        }
        throw new NoSuchElementException();
    }

    @Override
    public final int nextIndex() {
        return cursor;
    }

    @Override
    public final Object previous() {
        if (hasPrevious()) {
            this.cursor--;
            int i = cursor;
            return getElementAt(i);
        }
        throw new NoSuchElementException();
    }

    @Override
    public final int previousIndex() {
        // Returns -1 at the start, matching the ListIterator convention when nothing lies before
        // the cursor.
        return this.cursor - 1;
    }

    public abstract Object getElementAt(int i);
}
