/*
 * Orders values by their natural order, casting both arguments to Comparable and calling
 * left.compareTo(right). reversed() hands back the shared DescendingComparator singleton, which in
 * turn reverses back to this one, so flipping allocates nothing. The thenComparing family forwards
 * to the Comparator$_CC helpers, so the class serves as both java.util.Comparator and
 * j$.util.Comparator.
 */
package app.util.comparators;

import j$.util.Comparator$_CC;

import java.util.Comparator;
import java.util.function.Function;
import java.util.function.ToDoubleFunction;
import java.util.function.ToIntFunction;
import java.util.function.ToLongFunction;

public final class AscendingComparator implements Comparator, j$.util.Comparator {
    /**
     * The class holds no state, so this one instance can be shared by every caller.
     */
    public static final AscendingComparator INSTANCE = new AscendingComparator();

    public AscendingComparator() {
    }

    @Override
    public final int compare(Object left, Object right) {
        // A non-Comparable argument throws ClassCastException, and a null left throws when
        // compareTo is called. For example, compare(1, 2) is negative, so 1 sorts first.
        Comparable a = (Comparable) left;
        Comparable b = (Comparable) right;
        return a.compareTo(b);
    }

    @Override
    public final Comparator reversed() {
        return DescendingComparator.INSTANCE;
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
