package sequences;

import java.util.Iterator;

import kotlin.sequences.Sequence;

/**
 * Stack trace elements read lazily from a source sequence: nothing is read until it is iterated.
 */
public final class ElementSequence implements Sequence {
    private final Sequence source;

    public ElementSequence(Sequence source) {
        this.source = source;
    }

    @Override
    public Iterator iterator() {
        return source.iterator();
    }
}
