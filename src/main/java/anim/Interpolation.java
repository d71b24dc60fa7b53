package anim;

/**
 * Linear interpolation between two values for animations.
 */
public final class Interpolation {
    private Interpolation() {
    }

    /**
     * The value at fraction of the way from start to end, rounded to the nearest int: fraction 0
     * gives start and 1 gives end. For example, lerp(10, 0.25f, 30) is 15.
     */
    public static int lerp(int start, float fraction, int end) {
        return start + Math.round(fraction * (end - start));
    }
}
