package geometry;

import app.geometry.TimeMath;

/**
 * Reads the two floats of a pair packed in one long (x's bits high, y's low), e.g. a corner's
 * x and y radius; the packing is app.geometry.TimeMath's.
 */
public final class PackedValues {
    private PackedValues() {
    }

    public static float getX(long packed) {
        return TimeMath.getX(packed);
    }

    public static float getY(long packed) {
        return TimeMath.getY(packed);
    }
}
