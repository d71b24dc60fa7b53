package sequences;

import java.util.Iterator;

import kotlin.sequences.Sequence;

/**
 * A lazily computed sequence of items: nothing is read from the source until it is iterated.
 */
public final class ItemSequence implements Sequence {
    private final Sequence source;

    public ItemSequence(Sequence source) {
        this.source = source;
    }

    @Override
    public Iterator iterator() {
        return source.iterator();
    }
}
