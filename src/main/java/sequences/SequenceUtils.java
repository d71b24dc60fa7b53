// Stands for kotlin.sequences.SequencesKt (Kotlin's sequence extensions, called from Java).
package sequences;

import kotlin.jvm.functions.Function1;
import kotlin.sequences.Sequence;
import kotlin.sequences.SequencesKt;

/**
 * The lazy sequence steps the SDK's Java files chain; each hands on to Kotlin's own, so nothing
 * runs until the result is iterated.
 */
public final class SequenceUtils {
    private SequenceUtils() {
    }

    /** Keeps the elements the predicate accepts. */
    public static Sequence filter(Sequence sequence, Function1 predicate) {
        return SequencesKt.filter(sequence, predicate);
    }

    /** Maps each element and drops the null results. */
    public static Sequence mapNotNull(Sequence sequence, Function1 transform) {
        return SequencesKt.mapNotNull(sequence, transform);
    }

    /** Keeps the map entries the predicate accepts. */
    public static Sequence filterEntries(Sequence entries, Function1 predicate) {
        return SequencesKt.filter(entries, predicate);
    }

    /** Drops the map entries the predicate accepts. */
    public static Sequence filterOutEntries(Sequence entries, Function1 predicate) {
        return SequencesKt.filterNot(entries, predicate);
    }

    /** Maps each map entry. */
    public static Sequence mapEntries(Sequence entries, Function1 transform) {
        return SequencesKt.map(entries, transform);
    }
}
