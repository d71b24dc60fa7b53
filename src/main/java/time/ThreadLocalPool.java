/*
 * Holds a zero constant, and its static initializer builds four fresh ThreadLocal objects.
 */
package time;

public abstract class ThreadLocalPool {

    public static final int ZERO_SLOT = 0;

    static {
        final ThreadLocal[] arr = new ThreadLocal[4];
        for (int i = 0; i < 4; i++) {
            arr[i] = new ThreadLocal();
        }
    }
}
