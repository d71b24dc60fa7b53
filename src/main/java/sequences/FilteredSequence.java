package sequences;

import java.util.Iterator;

import kotlin.jvm.functions.Function1;
import kotlin.sequences.Sequence;

/**
 * The items of source for which predicate gives true, computed lazily as they are iterated.
 */
public final class FilteredSequence implements Sequence {
    public final Sequence source;
    public final Function1 predicate;

    public FilteredSequence(Sequence source, Function1 predicate) {
        this.source = source;
        this.predicate = predicate;
    }

    @Override
    public Iterator iterator() {
        return new FilteredIterator(this);
    }
}
