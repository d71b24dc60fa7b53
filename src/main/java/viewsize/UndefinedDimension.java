package viewsize;

import dimension.SizeDimension;

/** The side of a target size that is left open (a WRAP_CONTENT side of the view). */
public final class UndefinedDimension implements SizeDimension {
    public static final UndefinedDimension INSTANCE = new UndefinedDimension();

    private UndefinedDimension() {
    }

    @Override
    public String toString() {
        return "Dimension.Undefined";
    }
}
