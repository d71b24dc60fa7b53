/*
 * Orders values in reverse natural order by calling right.compareTo(left) on the arguments cast to
 * Comparable. reversed() returns the shared AscendingComparator singleton, so the two switch
 * between each other without allocating. The thenComparing family forwards to the Comparator$_CC
 * helpers, so the class serves as both java.util.Comparator and j$.util.Comparator.
 */
package app.util.comparators;

import j$.util.Comparator$_CC;

import java.util.Comparator;
import java.util.function.Function;
import java.util.function.ToDoubleFunction;
import java.util.function.ToIntFunction;
import java.util.function.ToLongFunction;

public final class DescendingComparator implements Comparator, j$.util.Comparator {
    /**
     * The class holds no state, so this one instance can be shared by every caller.
     */
    public static final DescendingComparator INSTANCE = new DescendingComparator();

    public DescendingComparator() {
    }

    @Override
    public final int compare(Object left, Object right) {
        // A null right throws here, because compareTo is called on it. For example, compare(1, 2)
        // computes 2.compareTo(1), which is positive, so 2 sorts first.
        Comparable a = (Comparable) left;
        Comparable b = (Comparable) right;
        return b.compareTo(a);
    }

    @Override
    public final Comparator reversed() {
        return AscendingComparator.INSTANCE;
    }

    @Override
    public final Comparator thenComparing(Comparator comparator) {
        // The given comparator only decides ties, where this one returns 0.
        return Comparator$_CC.$default$thenComparing(this, comparator);
    }

    @Override
    public final Comparator thenComparingDouble(ToDoubleFunction function) {
        return Comparator$_CC.$default$thenComparingDouble(this, function);
    }

    @Override
    public final Comparator thenComparingInt(ToIntFunction function) {
        return Comparator$_CC.$default$thenComparingInt(this, function);
    }

    @Override
    public final Comparator thenComparingLong(ToLongFunction function) {
        return Comparator$_CC.$default$thenComparingLong(this, function);
    }

    @Override
    public final Comparator thenComparing(Function function) {
        return Comparator$_CC.$default$thenComparing(this, function);
    }

    @Override
    public final Comparator thenComparing(Function function, Comparator comparator) {
        return Comparator$_CC.$default$thenComparing(this, function, comparator);
    }
}
