package sequences;

import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.sequences.Sequence;
import kotlin.sequences.SequencesKt;

/**
 * Lazy steps over stack trace elements; each hands on to Kotlin's own sequence functions, so
 * nothing runs until the result is iterated.
 */
public final class Sequences {
    private Sequences() {
    }

    /** The items of list that predicate accepts. */
    public static ElementSequence filter(List list, Function1 predicate) {
        return new ElementSequence(SequencesKt.filter(CollectionsKt.asSequence(list), predicate));
    }

    /** The items of sequence that predicate accepts. */
    public static ElementSequence filterWith(Sequence sequence, Function1 predicate) {
        return new ElementSequence(SequencesKt.filter(sequence, predicate));
    }

    /** At most count leading items of sequence. */
    public static ElementList take(Sequence sequence, int count) {
        return new ElementList(SequencesKt.take(sequence, count));
    }
}
