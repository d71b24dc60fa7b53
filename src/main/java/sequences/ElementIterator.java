/*
 * Takes one iterator from the sequence when built and forwards hasNext and next to it, so a second
 * pass needs a new ElementIterator.
 */
package sequences;

import java.util.Iterator;

/**
 * Iterates an ElementSequence once, in order.
 */
public final class ElementIterator implements Iterator {
    private final Iterator source;

    public ElementIterator(ElementSequence sequence) {
        this.source = sequence.iterator();
    }

    @Override
    public boolean hasNext() {
        return source.hasNext();
    }

    @Override
    public Object next() {
        return source.next();
    }
}
