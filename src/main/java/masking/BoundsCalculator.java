package masking;

/**
 * Works out the screen bounds of the views a scan matches; kept by the scanner beside its
 * matcher.
 */
public interface BoundsCalculator {
}
