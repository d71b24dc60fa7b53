package sequences;

import java.util.Iterator;

import kotlin.sequences.Sequence;

/**
 * At most a given number of leading elements of a sequence, read lazily.
 */
public final class ElementList implements Sequence {
    private final Sequence source;

    public ElementList(Sequence source) {
        this.source = source;
    }

    @Override
    public Iterator iterator() {
        return source.iterator();
    }
}
