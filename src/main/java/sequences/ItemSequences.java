package sequences;

import kotlin.jvm.functions.Function1;
import kotlin.sequences.Sequence;
import kotlin.sequences.SequencesKt;

/**
 * Lazy operations on sequences.
 */
public final class ItemSequences {
    private ItemSequences() {
    }

    /** Each item of source passed through transform, computed as the result is iterated. */
    public static ItemSequence map(Sequence source, Function1 transform) {
        return new ItemSequence(SequencesKt.map(source, transform));
    }
}
