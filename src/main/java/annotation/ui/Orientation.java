/*
 * Declares the two screen orientations, portrait and landscape, in that order.
 */
package annotation.ui;

public enum Orientation {
    PORTRAIT,  // 0
    LANDSCAPE;  // 1
}
