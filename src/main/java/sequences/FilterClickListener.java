package sequences;

import java.util.Iterator;

/**
 * An iterable over another iterable's items, for code that sizes or walks them as a collection.
 */
public final class FilterClickListener implements Iterable {
    private final Iterable source;

    public FilterClickListener(Iterable source) {
        this.source = source;
    }

    @Override
    public Iterator iterator() {
        return source.iterator();
    }
}
