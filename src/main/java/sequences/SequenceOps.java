package sequences;

import java.util.Iterator;

import kotlin.jvm.functions.Function1;
import kotlin.sequences.Sequence;
import kotlin.sequences.SequencesKt;

/**
 * Lazy operations on sequences: nothing is read from a source until the result is iterated.
 */
public final class SequenceOps {
    private SequenceOps() {
    }

    public static Sequence map(Sequence source, Function1 transform) {
        return SequencesKt.map(source, transform);
    }

    public static FilteredSequence filter(Sequence source, Function1 predicate) {
        return new FilteredSequence(source, predicate);
    }

    /** The first item, or null for an empty sequence. */
    public static Object firstOrNull(Sequence source) {
        Iterator iterator = source.iterator();
        return iterator.hasNext() ? iterator.next() : null;
    }
}
