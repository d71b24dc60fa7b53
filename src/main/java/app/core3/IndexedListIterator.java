/*
 * Read-only list iterator whose cursor sits between elements 0 and size. A subclass supplies
 * elementAt and this class moves the cursor. next reads at the cursor and then advances, while
 * previous steps back and then reads, so a next followed by a previous returns the same element.
 */
package app.core3;

import java.util.NoSuchElementException;
import com.google.common.collect.UnmodifiableListIterator;

public abstract class IndexedListIterator extends UnmodifiableListIterator {

    public final int size;
    public int position;

    public IndexedListIterator(int size, int position) {
        super();
        // Valid starting cursors run from 0 through size inclusive. Any other value reaches
        // checkPositionIndex, which throws IndexOutOfBoundsException.
        if (position < 0 || position > size) {
            com.google.common.base.Preconditions.checkPositionIndex(position, size, "index");
        }

        this.size = size;
        this.position = position;
    }

    public abstract Object elementAt(int index);

    @Override
    public final boolean hasNext() {
        return this.position < this.size;
    }

    @Override
    public final boolean hasPrevious() {
        return this.position > 0;
    }

    @Override
    public final Object next() {
        if (!this.hasNext()) {
            throw new NoSuchElementException();
        }

        // Example: with size 3 and position 2, next returns elementAt(2) and leaves position at 3,
        // so hasNext becomes false.
        return this.elementAt(this.position++);
    }

    @Override
    public final int nextIndex() {
        return this.position;
    }

    @Override
    public final Object previous() {
        if (!this.hasPrevious()) {
            throw new NoSuchElementException();
        }

        return this.elementAt(--this.position);
    }

    @Override
    public final int previousIndex() {
        // At position 0 this gives -1, as ListIterator requires at the start of the list.
        return this.position - 1;
    }
}
