package sequences;

import java.util.Iterator;
import java.util.NoSuchElementException;

/**
 * Iterates a FilteredSequence: reads ahead in its source to the next item the predicate accepts.
 */
public final class FilteredIterator implements Iterator {
    private final Iterator source;
    private final FilteredSequence sequence;
    private Object next;
    private boolean ready;

    public FilteredIterator(FilteredSequence sequence) {
        this.sequence = sequence;
        this.source = sequence.source.iterator();
    }

    @Override
    public boolean hasNext() {
        while (!ready && source.hasNext()) {
            Object item = source.next();
            if ((Boolean) sequence.predicate.invoke(item)) {
                next = item;
                ready = true;
            }
        }
        return ready;
    }

    @Override
    public Object next() {
        if (!hasNext()) {
            throw new NoSuchElementException();
        }
        ready = false;
        Object item = next;
        next = null;
        return item;
    }
}
