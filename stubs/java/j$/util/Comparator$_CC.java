// Stand-in for the Android desugaring runtime (desugar_jdk_libs), which the app's build bundled and
// no library on this class path serves: the companion class holding java.util.Comparator's default
// method bodies, which desugared comparators call with themselves as the first argument. The
// bodies follow java.util.Comparator's documented defaults.
package j$.util;

import java.util.function.Function;
import java.util.function.ToDoubleFunction;
import java.util.function.ToIntFunction;
import java.util.function.ToLongFunction;

public final class Comparator$_CC {
    private Comparator$_CC() {
    }

    /** first's order; ties are broken by other. */
    public static java.util.Comparator $default$thenComparing(java.util.Comparator first, java.util.Comparator other) {
        if (other == null) throw new NullPointerException();
        return (left, right) -> {
            int result = first.compare(left, right);
            return result != 0 ? result : other.compare(left, right);
        };
    }

    public static java.util.Comparator $default$thenComparing(java.util.Comparator first, Function keyExtractor) {
        return $default$thenComparing(first, java.util.Comparator.comparing(keyExtractor));
    }

    public static java.util.Comparator $default$thenComparing(java.util.Comparator first, Function keyExtractor, java.util.Comparator keyComparator) {
        return $default$thenComparing(first, java.util.Comparator.comparing(keyExtractor, keyComparator));
    }

    public static java.util.Comparator $default$thenComparingInt(java.util.Comparator first, ToIntFunction keyExtractor) {
        return $default$thenComparing(first, java.util.Comparator.comparingInt(keyExtractor));
    }

    public static java.util.Comparator $default$thenComparingLong(java.util.Comparator first, ToLongFunction keyExtractor) {
        return $default$thenComparing(first, java.util.Comparator.comparingLong(keyExtractor));
    }

    public static java.util.Comparator $default$thenComparingDouble(java.util.Comparator first, ToDoubleFunction keyExtractor) {
        return $default$thenComparing(first, java.util.Comparator.comparingDouble(keyExtractor));
    }
}
