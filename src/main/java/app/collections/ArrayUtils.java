package app.collections;

import java.util.Arrays;

public final class ArrayUtils {
    private ArrayUtils() {
    }

    /** Sets every slot of array to null; its length stays. */
    public static void clear(Object[] array) {
        Arrays.fill(array, null);
    }
}
