package app.common;

/**
 * Two values handed on together (for example a query's selection and its arguments, or a path and
 * a file name).
 */
public final class FeatureFlag {
    public final Object first;
    public final Object second;

    public FeatureFlag(Object first, Object second) {
        this.first = first;
        this.second = second;
    }

    @Override
    public String toString() {
        return "(" + first + ", " + second + ")";
    }
}
