package arrays;

import java.util.Arrays;

/**
 * Array steps of the sorted array maps: clearing, opening a gap and copying a leading range.
 */
public final class ArrayOps {
    private ArrayOps() {
    }

    /** Sets every slot to null; the length stays. */
    public static void clearArray(Object[] array) {
        Arrays.fill(array, null);
    }

    /** Copies source[index, size) to target[destination...]: with destination index + 1 it opens a gap at index. */
    public static void insertShift(int destination, int index, int size, Object[] source, Object[] target) {
        System.arraycopy(source, index, target, destination, size - index);
    }

    /**
     * Copies source[0, end) to target from destination. The flags tell which of the arguments
     * were left at their defaults; 6 (start and end given) is the form the maps use.
     */
    public static void copyRange(Object[] source, Object[] target, int destination, int end, int flags) {
        System.arraycopy(source, 0, target, destination, end);
    }
}
