/*
 * Holds a single shared int constant, ZERO, whose value is 0.
 */
package app.capture.mask;

public interface ViewConstants {
    int ZERO = 0;
}
