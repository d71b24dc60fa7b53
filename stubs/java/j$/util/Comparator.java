// Stand-in for the Android desugaring runtime (desugar_jdk_libs), which the app's build bundled and
// no library on this class path serves: its emulated Comparator interface, which desugared classes
// implement beside java.util.Comparator to carry the default methods (their bodies are in
// Comparator$_CC).
package j$.util;

import java.util.function.Function;
import java.util.function.ToDoubleFunction;
import java.util.function.ToIntFunction;
import java.util.function.ToLongFunction;

public interface Comparator<T> {
    int compare(T left, T right);

    java.util.Comparator<T> reversed();

    java.util.Comparator<T> thenComparing(java.util.Comparator<? super T> other);

    java.util.Comparator<T> thenComparing(Function keyExtractor);

    java.util.Comparator<T> thenComparing(Function keyExtractor, java.util.Comparator keyComparator);

    java.util.Comparator<T> thenComparingInt(ToIntFunction<? super T> keyExtractor);

    java.util.Comparator<T> thenComparingLong(ToLongFunction<? super T> keyExtractor);

    java.util.Comparator<T> thenComparingDouble(ToDoubleFunction<? super T> keyExtractor);
}
