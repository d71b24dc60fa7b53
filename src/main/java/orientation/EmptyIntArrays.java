/*
 * Holds one shared zero-length int array constant for reuse.
 */
package orientation;

public abstract class EmptyIntArrays {
    public static final int[] EMPTY = new int[0];
}
